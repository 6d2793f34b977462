/*
 * Static helpers that put drawable resources into ImageViews, optionally decoding them at reduced
 * resolution, and that set image alpha.
 */
package app.locale;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public abstract class ImageLoader 
{
	public static Bitmap decodeSampled(Resources res, int resId, int sampleSize)
	{	
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 2 keeps every second pixel in each dimension, so a 400x300 image
		// decodes as 200x150, a quarter of the pixels.
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	public static void setImage(ImageView image, Resources res, int resId, boolean setSmall)
	{	
		if (setSmall == true)
		{							
			int sampleSize = 2;

			Bitmap bitmap = ImageLoader.decodeSampled(res, resId, sampleSize);			
			image.setImageDrawable(new BitmapDrawable(bitmap));
		}
		else
			image.setImageResource(resId);
	}	

	public static void setImageOpacity(ImageView imgView, int alpha)
	{
		// alpha runs from 0 (fully transparent) to 255 (fully opaque).
		imgView.setImageAlpha(alpha);
	}
}
