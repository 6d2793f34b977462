/*
 * Routes gameplay and screen events to a tracker kept in static state, which initTracking sets up
 * once from the main activity. initTracking stores the activity and tracker. Except on
 * legacy-tablet layouts, it also puts a wrapping default uncaught-exception handler in place, and
 * that handler's report text comes from ExceptionFormatter. Every track method returns early while
 * tracker is null, so calls made before, or without, a successful initTracking are dropped.
 */
package app.locale;

import android.app.Activity;

import app.resources.BaseFragment;
import app.resources.StringIds;

import java.util.ArrayList;

public abstract class Analytics 
{
	/**
	 * Shared with setTrackingAllowed, which reads it from its first line and so needs it to be set
	 * already.
	 */
	protected static Activity activity;
	protected static O.l_2 tracker;	
	
	/**
	 * If no instance comes back, neither activity nor tracker is set, so every track call becomes
	 * a no-op. setTrackingAllowed dereferences activity, so it needs a successful call first.
	 */
	public static void initTracking(Activity mainActivity)
	{
		O.e_2 googleAnalyticsInstance = O.e_2.i(mainActivity);
		if (googleAnalyticsInstance == null)
			return;
		
		activity = mainActivity;	
		
		googleAnalyticsInstance.n(DeviceLayout.isLegacyTablet());
		googleAnalyticsInstance.j().setLogLevel(0);		
		tracker = googleAnalyticsInstance.l(StringIds.trackerConfigId);
		
		// Legacy tablets skip this block and keep whatever default handler was already installed.
		if (!DeviceLayout.isLegacyTablet())
		{
			ArrayList packageNames = new ArrayList();
			packageNames.add("com.happyzebragames");
	        // The current default handler is read before setDefaultUncaughtExceptionHandler
	        // replaces it below, so the previous one is what gets passed into the new handler.
	        O.d_2 handler = new O.d_2(tracker, Thread.getDefaultUncaughtExceptionHandler(), activity);
	        // ExceptionFormatter receives the single-entry package list built just above.
	        handler.a(new ExceptionFormatter(activity, packageNames));
	        Thread.setDefaultUncaughtExceptionHandler(handler);
		}        		
	}
	
	public static void setTrackingAllowed(boolean allowed)
	{
		O.e_2 googleAnalyticsInstance = O.e_2.i(activity.getBaseContext());
		// On legacy tablets the setting is left untouched; otherwise the flag passed on is the
		// inverse of allowed.
		if (DeviceLayout.isLegacyTablet())
			return;
				
		if (googleAnalyticsInstance != null)
			googleAnalyticsInstance.m(allowed == false);
	}
	
	public static void trackEventWithId(int dimensionIndex, String dimensionValue)
	{		
		if (tracker == null) return;
		tracker.c(new O.f_2().c(dimensionIndex, dimensionValue).a());
	}
		
	public static void trackAction(String category, String action)
	{
        if (tracker == null) return;
		tracker.c(new O.g_2().e(category).d(action).a());
	}

	public static void trackActionDetail(String category, String action, String label)
	{
        if (tracker == null) return;
		tracker.c(new O.g_2().e(category).d(action).f(label).a());
	}
	
	public static void trackItemView(BaseFragment caller)
	{
        if (tracker == null) return;
        
        // Order is kept: the fragment title goes to the tracker first, then an O.f_2 built with no
        // values is passed to tracker.c.
        tracker.g(caller.getFragmentTitle());
		tracker.c(new O.f_2().a());
	}	
}
