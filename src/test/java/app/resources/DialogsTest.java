/*
 * Drives HostActivity through the Ui helpers: tapping panels and buttons, choosing menu items,
 * idling the main looper and reading the latest dialog. Each test starts from openModes, then
 * checks the dialogs shown, the values written to preferences, toasts and the intents started. The
 * help test runs as one sequence, because the first-visit help, the rating dialog and sharing each
 * depend on state left by the earlier steps.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppRun;
import app.locale.PrefsStore;
import app.progress.LevelStats;

/** The language and achievements dialogs, help, rating and sharing. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	@Test
	public void languageDialogSwitchesTheQuizLanguage() {
		HostActivity activity = openModes();
		Ui.tap(activity, ViewIds.bottomPanel);
		ListView list = (ListView) Ui.dialog().findViewById(ViewIds.listView);
		// The bottom panel opens the language list: eleven entries, English first.
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("English", ((TextView) list.getAdapter().getView(0, null, list).findViewById(ViewIds.X)).getText());

		list.performItemClick(null, 1, 1); // the second language, German
		// Idling runs the dismissal, so no dialog is left.
		Ui.idle();
		assertNull(Ui.dialog());
		assertEquals("de", LevelStats.getPrefix());
		assertEquals("de", PrefsStore.getPreferences().getString("settingLanguage", null));
		// The action bar title ends with the chosen language's name.
		assertTrue(activity.getSupportActionBar().getTitle().toString().endsWith(" - German"));
	}

	@Test
	public void achievementsDialogListsAllNineteen() {
		HostActivity activity = openModes();
		Ui.tap(activity, ViewIds.topPanel);
		ListView list = (ListView) Ui.dialog().findViewById(R.id.achievementList);
		// The top panel opens the achievements list with 19 rows.
		assertEquals(19, list.getAdapter().getCount());
	}

	@Test
	public void helpShowsOnceRatingWaitsAndSharingNeedsAnApp() {
		HostActivity activity = openModes();
		// The level help shows on the first visit only, and again from the menu.
		Ui.tap(activity, ViewIds.buttonOne);
		// The first visit shows the level help.
		assertTitle(activity, ResourceIds2.levelsChillTitle);
		Ui.closeDialogs();
		activity.showModeFragment();
		Ui.idle();
		Ui.tap(activity, ViewIds.buttonOne);
		// A second visit shows no help, while menu item 5 shows it again.
		assertNull(Ui.dialog());
		Ui.menu(activity, 5);
		assertTitle(activity, ResourceIds2.levelsChillTitle);
		Ui.closeDialogs();

		// Back from a level just won, with ten levels done: the rating dialog, then never again.
		for (int level = 0; level < 10; level++)
			AppRun.win(activity.getLevels(), LevelStats.TYPE_DEFAULT, level, 1);
		activity.showModeFragment();
		Ui.idle();
		// Setting the last win to now makes this a return from a level just won, which the rating
		// dialog needs.
		activity.getSlideshowFragment().lastWinMillis = System.currentTimeMillis();
		Ui.tap(activity, ViewIds.buttonOne);
		AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
		assertTitle(activity, ResourceIds2.rateDialogTitle);
		rating.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Ui.idle();
		// The neutral answer stores -1 as the rating timestamp.
		assertEquals(-1, PrefsStore.getPreferences().getInt("rate_dialog_timestamp", 0));

		// Invite: a message when nothing can share, the chooser when an app can.
		activity.showSplashFragment();
		Ui.idle();
		Ui.menu(activity, 1);
		// With nothing able to take a plain-text send, the invite shows the share error as a
		// toast.
		assertEquals(activity.getString(ResourceIds2.shareErrorMessage), ShadowToast.getTextOfLatestToast());
		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		mail.activityInfo.packageName = "com.whatsapp";
		mail.activityInfo.name = "Share";
		// Registers one app that handles a plain-text send intent.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
		Ui.menu(activity, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, started.getAction());
		// The invite now starts a chooser that wraps the send intent.
		assertNotNull(started.getParcelableExtra(Intent.EXTRA_INTENT));
	}

	/**
	 * Starts the app on the mode screen, runs pending main-looper work and closes any dialog that
	 * opened, so each test begins with none.
	 */
	private static HostActivity openModes() {
		HostActivity activity = AppRun.start();
		activity.showModeFragment();
		Ui.idle();
		Ui.closeDialogs();
		return activity;
	}

	/**
	 * Checks the latest dialog's title through the shared helper in GameTest.
	 */
	private static void assertTitle(HostActivity activity, int titleId) {
		GameTest.assertTitle(activity, titleId);
	}
}
