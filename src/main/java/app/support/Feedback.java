package app.support;

import android.app.Activity;

/**
 * Called right after a sound or music toggle: the menus are built again, so their check marks show
 * the kept state (each fragment reads it from Preferences when it builds its menu).
 */
public abstract class Feedback {

    public static void refresh(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
