/*
 * Static helpers tied to the HostActivity given to setActivity. They send feedback mail, share a
 * message and the website URL through a chooser of preferred apps, and measure the screen and
 * memory. Screen width and height are read from the default display on first use and cached in
 * static fields. isLowEndDevice combines those sizes with the memory checks. Methods that touch
 * activity need setActivity to have been called first.
 */
package app.locale;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Parcelable;
import android.view.Display;
import android.widget.Toast;

import app.resources.HostActivity;
import app.resources.ResourceIds2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ShareHelper 
{
	protected static String feedbackEmail = "feedback@studio.example";
	protected static String websiteUrl = "http://www.studio.example";
	/**
	 * 0 means not measured yet; the getter fills it on first call and keeps that value even if the
	 * display later changes.
	 */
	protected static int screenWidth = 0;
	protected static int screenHeight = 0;
	protected static HostActivity activity;
	/**
	 * Screen width in pixels below which isLowEndDevice reports true.
	 */
	private static int minWidth = 600;

	public static void sendFeedbackEmail() 
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getFeedbackEmail() });
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(ResourceIds2.feedbackSubject));
		// If no app can handle the chooser, feedbackErrorMessage is shown as a toast instead of an
		// exception propagating.
		startChooser(intent, activity.getString(ResourceIds2.feedbackChooserTitle), activity.getString(ResourceIds2.feedbackErrorMessage));
	}	
	
	public static String getWebsiteUrl()
	{
		return websiteUrl;
	}
	
	public static int getScreenHeight()
	{
		if (screenHeight > 0)
			return screenHeight;

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenHeight = size.y;
		return screenHeight;
	}
	
	public static float getAspectRatio() 
	{	    
		// Example: 1080 by 1920 gives 0.5625.
		return (float)getScreenWidth() / (float)getScreenHeight();
	}
	
	public static int getScreenWidth()
	{
		if (screenWidth > 0)
			return screenWidth;
				
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		return screenWidth;
	}

	private static List getMailApps()
	{
		return findAppsForScheme("mailto:");
	}
	
	public static String getFeedbackEmail()
	{
		return feedbackEmail;
	}

	public static long getFreeMemory()
	{        
		long max = getMaxMemory();
		Runtime runtime = Runtime.getRuntime();
		// Headroom before the heap limit, counting all reserved heap as taken. Example: a 128 MB
		// limit with 40 MB reserved leaves 88 MB.
		return max - runtime.totalMemory();
	}

	private static List findAppsForScheme(String scheme)
	{
		List packageNames = new ArrayList();

		// ACTION_SENDTO with a bare scheme URI matches the apps that handle that scheme, such as
		// mailto: for mail clients.
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse(scheme));       
		List resInfos = activity.getPackageManager().queryIntentActivities(sendIntent, 0);    

		if (!resInfos.isEmpty())
		{
			Iterator rit = resInfos.iterator();        
			while (rit.hasNext())
			{
				ResolveInfo resInfo = (ResolveInfo)rit.next();
				packageNames.add(resInfo.activityInfo.packageName);
			}
		}
		return packageNames;		
	}

	public static long getMaxMemory()
	{
		return Runtime.getRuntime().maxMemory();
	}

	private static List getSmsApps()
	{
		return findAppsForScheme("sms:");
	}
	
	public static boolean isShareAvailable()
	{
		return true;
	}
	
	public static boolean isLowMemory()
	{
		// Byte thresholds: a heap limit under 32,000,000 always counts as low; otherwise, headroom
		// under 16,000,000 does.
		if (getMaxMemory() < 32000000) return true;
		return getFreeMemory() < 16000000;
	}
	
	private static void startChooser(Intent intent, String title, final String errorMessage)
	{
		try 
		{
			activity.startActivity(Intent.createChooser(intent, title));
		} 
		catch (ActivityNotFoundException ex) 
		{			
			Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
		}				
	}
	
	public static void setActivity(HostActivity a)
	{
		activity = a;
	}
	
	public static void shareApp()
	{
		// These are package-name prefixes matched with startsWith, so any package that begins with
		// one of them qualifies; installed mail and SMS apps are added at the end.
		final ArrayList preferredApps = new ArrayList();
		preferredApps.add("com.google.android.apps.plus");
		preferredApps.add("com.facebook.katana");
		preferredApps.add("com.twitter.android");		
		preferredApps.add("com.whatsapp");
		preferredApps.addAll(getMailApps());
		preferredApps.addAll(getSmsApps()); 		

		final List targetedShareIntents = new ArrayList();		            
		Intent filterIntent = new Intent(Intent.ACTION_SEND);
		filterIntent.setType("text/plain");        
		List resInfos = activity.getPackageManager().queryIntentActivities(filterIntent, 0); 
		
		if (!resInfos.isEmpty()) 
		{
			Iterator it = resInfos.iterator();
			while (it.hasNext()) 
			{
				ResolveInfo resInfo = (ResolveInfo)it.next();			
				Iterator pa = preferredApps.iterator();
				while (pa.hasNext())
				{
					String packageName = (String)pa.next();				
					// The break after a match means each share target gets at most one intent,
					// even if several prefixes fit it.
					if (resInfo.activityInfo.packageName.startsWith(packageName)) 
					{
						Intent sendIntent = new Intent(Intent.ACTION_SEND);

						String msg = getWebsiteUrl();        
						// Two matched packages get different extras from the rest: one is sent
						// without the subject, and the other gets only the URL, without the share
						// message.
						if (!resInfo.activityInfo.packageName.contains("com.whatsapp"))
							sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(ResourceIds2.shareMessage));

						if (!resInfo.activityInfo.packageName.contains("facebook"))
							msg = activity.getString(ResourceIds2.shareMessage) + " " + msg;

						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						// setPackage ties the intent to the matched app, so each chooser entry
						// opens exactly that app.
						sendIntent.setPackage(resInfo.activityInfo.packageName);

						targetedShareIntents.add(sendIntent);
						break;
					}
				}
			}
		}

		try
		{
			// We've matched as many as possible
			if (targetedShareIntents.size() > 0) 
			{
				// The last targeted intent becomes the chooser's base and the others go into
				// EXTRA_INITIAL_INTENTS. Example: three matches give one base intent and two
				// initial ones.
				Intent mainIntent =	(Intent)targetedShareIntents.remove(targetedShareIntents.size() - 1);                    
	
				Intent chooserIntent = Intent.createChooser(mainIntent, activity.getString(ResourceIds2.shareChooserTitle));
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[])targetedShareIntents.toArray(new Parcelable[] {}));	        
				activity.startActivity(chooserIntent);
			} 
			else 
			{
				// Reached when no installed share target matched any prefix.
				Toast.makeText(activity, activity.getString(ResourceIds2.shareErrorMessage), Toast.LENGTH_SHORT).show();
			}	
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(activity, activity.getString(ResourceIds2.shareErrorMessage), Toast.LENGTH_SHORT).show();		
		}		
	}	
	
	public static boolean isLowEndDevice()
	{
		// Example: a screen 540 pixels wide counts as low-end whatever the memory.
		return(getScreenWidth() < minWidth || isLowMemory());
	}
}
