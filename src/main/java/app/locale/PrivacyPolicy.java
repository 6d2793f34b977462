/*
 * Shows the privacy dialog with three buttons: one opens the policy page in a viewer through an
 * ACTION_VIEW intent, one closes, and a neutral one flips tracking. Tracking is stored as the
 * boolean "TRACKING_ALLOWED", which defaults to true, and each change is passed on to Analytics.
 */
package app.locale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.resources.ResourceIds2;

public abstract  class PrivacyPolicy {

    public static void showPrivacyDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResourceIds2.privacy_policy);
        // The label is picked when the dialog is built: with tracking allowed it offers disallow,
        // otherwise allow. It is not refreshed after a toggle, since pressing a button closes the
        // dialog.
        int buttonText = PrivacyPolicy.isTrackingAllowed() ? ResourceIds2.disallow_tracking : ResourceIds2.allow_tracking;

        builder.setPositiveButton(ResourceIds2.read_privacy_policy,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent viewIntent =
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://www.studio.example/photoquiz/privacy.html"));
                        activity.startActivity(viewIntent);
                    }
                });
        builder.setNegativeButton(ResourceIds2.close, null);
        builder.setNeutralButton(buttonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PrivacyPolicy.toggleTracking();
            }
        });
        builder.setMessage(ResourceIds2.privacy_policy_text);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void toggleTracking() {
        // Reads the old value, writes its inverse, then updateTracking reads it back; apply has
        // already updated memory, so the new value is what gets sent.
        PrefsStore.putBoolean("TRACKING_ALLOWED", !isTrackingAllowed());
        updateTracking();
    }

    public static boolean isTrackingAllowed() {
        return PrefsStore.getPreferences().getBoolean("TRACKING_ALLOWED", true); // allow tracking by default
    }

    public static void updateTracking()  {
        // Sends whatever is stored, so calling it again just resends the same flag.
        Analytics.setTrackingAllowed(isTrackingAllowed());
    }
}
