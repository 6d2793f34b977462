package app.locale;

import android.app.Activity;

import app.resources.BaseFragment;
import app.resources.StringIds;

import java.util.ArrayList;

public abstract class Analytics 
{
	protected static Activity activity;
	protected static O.l_2 tracker;	
	
	/**
	 * If no instance comes back, neither activity nor tracker is set, so every track call becomes
	 * a no-op. setOptedOut dereferences activity, so it needs a successful call first.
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
		
		if (!DeviceLayout.isLegacyTablet())
		{
			ArrayList packageNames = new ArrayList();
			packageNames.add("com.happyzebragames");
	        // The previous default handler is passed to the new one before it is replaced, so each
	        // call adds one more layer.
	        O.d_2 handler = new O.d_2(tracker, Thread.getDefaultUncaughtExceptionHandler(), activity);
	        handler.a(new ExceptionFormatter(activity, packageNames));
	        Thread.setDefaultUncaughtExceptionHandler(handler);
		}        		
	}
	
	public static void setOptedOut(boolean value)
	{
		O.e_2 googleAnalyticsInstance = O.e_2.i(activity.getBaseContext());
		if (DeviceLayout.isLegacyTablet())
			return;
				
		if (googleAnalyticsInstance != null)
			googleAnalyticsInstance.m(value == false);
	}
	
	public static void trackEventWithId(int di, String category)
	{		
		if (tracker == null) return;
		tracker.c(new O.f_2().c(di, category).a());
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
        
        tracker.g(caller.getFragmentTitle());
		tracker.c(new O.f_2().a());
	}	
}
