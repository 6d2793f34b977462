/*
 * Static helpers for layout decisions. The phone-or-tablet test reads a string resource only once
 * and caches the answer for the life of the process. The small drawable and text-size setters skip
 * work on a null drawable or an unchanged size.
 */
package app.locale;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import app.resources.ResourceIds2;

public abstract class DeviceLayout {

    private static Activity activity;
    /**
     * -1 means not checked yet, 1 means phone and 0 means tablet; once set, later calls ignore the
     * Activity they are given.
     */
    private static int cachedDeviceType = -1;

    public static boolean isLegacyTablet() {
        return false;
    }

    public static boolean isPhoneDevice() {
        // Needs setActivity to have run unless the type is already cached, since the stored
        // activity is used without a null check.
        return isPhoneFor(activity);
    }

    public static boolean isPhoneFor(Activity _activity) {
        if(cachedDeviceType == -1) {
            boolean phone = _activity.getString(ResourceIds2.whatami).equals("phone");
            cachedDeviceType = phone ? 1 : 0;
        }
        return cachedDeviceType == 1; // cachedDeviceType == 0; tablet
    }

    public static boolean isTablet() {
        return !isPhoneDevice();
    }

    public static void setActivity(Activity _activity) {
        activity = _activity;
    }

    public static void setDrawableAlpha(Drawable drawable, int alpha) {
        if(drawable == null) return;

        drawable.setAlpha(alpha);
    }

    public static void setTextSizeIfChanged(TextView view, float size) {
        float textSize = view.getTextSize();
        // getTextSize returns pixels, so the new size is also applied in pixels and the comparison
        // is like for like.
        if(textSize != size)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
