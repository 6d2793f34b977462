/*
 * Creates full-size image pages for a pager, one for each item of an image session. Each page
 * shows the session's image for its position with the session's alpha, sized and offset from the
 * slideshow's page dimensions. Images load at reduced quality on low-memory devices or on screens
 * narrower than 400 pixels.
 */
package app.grid;

import app.locale.ImageLoader;
import app.locale.ShareHelper;
import app.resources.HostActivity;
import app.resources.LayoutIds;
import app.resources.SlideshowFragment;
import app.resources.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

public class LevelPagerAdapter extends PagerAdapter {

	ImageGridAdapter session;

	boolean smallScreen = false;
	int minWidth = 400;

	public LevelPagerAdapter(ImageGridAdapter adapter)
	{
		session = adapter;

		if(ShareHelper.getScreenWidth() < minWidth) {
			smallScreen = true;
		}
	}

	private boolean isLowRes() {
		return ShareHelper.isLowMemory() || smallScreen;
	}

	public void destroyItem(ViewGroup viewgroup, int position, Object page)
	{
		View view = (View)page;
		ImageView image = view.findViewById(ViewIds.p);
		image.setImageDrawable(null);
		viewgroup.removeView(view);
	}
	
	public int getCount()
	{
		if (session == null) return 0;
		return session.getItemCount();
	}
	
	public int getItemPosition(Object object)
	{
		// Reporting POSITION_NONE makes the pager destroy and recreate its pages on each data
		// change, so new images and alpha values appear.
		return POSITION_NONE;
	}
	
	public Object instantiateItem(ViewGroup container, int posn)
	{
		final LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout row = (RelativeLayout) inflater.inflate(LayoutIds.n, null);
		ImageView image = row.findViewById(ViewIds.p);
		int id = session.getResourceId(posn);
		// A resource ID of -1 means there is no image, and the page is left without one.
		if (id != -1) ImageLoader.setImage(image, HostActivity.getInstance().getResources(), id, isLowRes());
		session.applyAlpha(image.getDrawable(), posn);

		ViewGroup.MarginLayoutParams lparams = (ViewGroup.MarginLayoutParams)image.getLayoutParams();
		lparams.width = SlideshowFragment.pageWidth;
		lparams.height = SlideshowFragment.pageHeight;
		lparams.setMargins(SlideshowFragment.pageOffset, 0, SlideshowFragment.pageOffset, 0);

		image.setLayoutParams(lparams);
		// The row itself is returned as the page key, which isViewFromObject matches by equality.
		container.addView(row, 0);
		return row;
	}
	
	public boolean isViewFromObject(View view, Object obj)
	{
		return view.equals(obj);
	}
}
