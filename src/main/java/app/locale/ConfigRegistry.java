/*
 * Finds or creates one registry per application, and updates each registry's list of attached
 * activities and the activity resumed last.
 */
package app.locale;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps, per application, the activities that are created and not yet destroyed, and the one
 * resumed last.
 */
public class ConfigRegistry {

	/**
	 * Keyed by the Application object; nothing here removes an entry, so a registry lasts as long
	 * as its application.
	 */
	private static final HashMap registries = new HashMap();

	private final List attached = new ArrayList();
	private Activity resumed = null;

	/**
	 * The class lock stops two threads from creating two registries for one application; the
	 * instance methods take no lock.
	 */
	public static synchronized ConfigRegistry forActivity(Activity activity) {
		Application application = activity.getApplication();
		ConfigRegistry registry = (ConfigRegistry) registries.get(application);
		if (registry == null) {
			registry = new ConfigRegistry();
			registries.put(application, registry);
		}
		return registry;
	}

	public void attach(Activity activity) {
		// The contains check keeps each activity in the list once, so one detach always removes
		// it.
		if (!attached.contains(activity))
			attached.add(activity);
	}

	public void resume(Activity activity) {
		resumed = activity;
	}

	public void detach(Activity activity) {
		attached.remove(activity);
		// Detaching any other activity leaves the resumed one in place.
		if (resumed == activity)
			resumed = null;
	}
}
