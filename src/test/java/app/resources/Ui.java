package app.resources;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MenuItem;

import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the screens: tap a view, a menu item, read the dialog that opened. */
final class Ui {

	private Ui() {
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(HostActivity activity, int viewId) {
		activity.getCurrentFragment().getView().findViewById(viewId).performClick();
		idle();
	}

	static boolean menu(HostActivity activity, int itemId) {
		MenuItem item = new RoboMenuItem(itemId);
		boolean handled = activity.onOptionsItemSelected(item);
		idle();
		return handled;
	}

	/** The dialog on top, or null when none is showing. */
	static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static void closeDialogs() {
		Dialog dialog;
		while ((dialog = dialog()) != null) {
			dialog.dismiss();
			idle();
		}
	}
}
