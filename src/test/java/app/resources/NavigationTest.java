package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.AppRun;
import app.progress.CoinManager;
import app.progress.LevelStats;

/** The start button, the mode screen and the level list. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Test
	public void startButtonOpensFirstLevelOnFirstRunThenTheModes() {
		HostActivity activity = AppRun.start();
		Ui.tap(activity, ViewIds.startButton);
		assertSame(activity.getSlideshowFragment(), activity.getCurrentFragment());
		assertEquals(0, activity.getLevels().getCurrentLevel().getIndex());
		assertEquals(LevelStats.TYPE_DEFAULT, activity.getLevels().getCurrentType());
		Ui.closeDialogs();

		// Back opens the game menu; its last item leads to the level list, back again to the
		// modes and to the start screen, where a second tap opens the modes.
		activity.onBackPressed();
		Ui.idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		Ui.idle();
		assertSame(activity.getLevelFragment(), activity.getCurrentFragment());
		activity.onBackPressed();
		Ui.idle();
		assertSame(activity.getModeFragment(), activity.getCurrentFragment());
		activity.onBackPressed();
		Ui.idle();
		Ui.closeDialogs();
		Ui.tap(activity, ViewIds.startButton);
		assertSame(activity.getModeFragment(), activity.getCurrentFragment());
	}

	@Test
	public void modeRowsUnlockWithStars() {
		HostActivity activity = AppRun.start();
		AppRun.win(activity.getLevels(), LevelStats.TYPE_DEFAULT, 0, 2);
		Ui.tap(activity, ViewIds.startButton);
		assertSame(activity.getModeFragment(), activity.getCurrentFragment());
		assertEquals(activity.getString(ResourceIds2.app_name) + " - English",
				activity.getSupportActionBar().getTitle().toString());
		Ui.closeDialogs();
		for (int id : new int[] {ViewIds.buttonOne, ViewIds.buttonTwo, ViewIds.buttonThree, ViewIds.buttonFour,
				ViewIds.bottomPanel})
			assertInWindow(activity, id);
		assertEquals("2", text(activity, ViewIds.buttonOne, ViewIds.value));

		// 2 stars: time mode is locked and says so.
		Ui.tap(activity, ViewIds.buttonTwo);
		assertSame(activity.getModeFragment(), activity.getCurrentFragment());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(ResourceIds2.msg_locked_mode2_title), shadowOf(alert).getTitle().toString());
		alert.dismiss();

		// 3 stars open time mode, not yet speed mode (6).
		AppRun.win(activity.getLevels(), LevelStats.TYPE_DEFAULT, 1, 1);
		Ui.tap(activity, ViewIds.buttonThree);
		assertEquals(activity.getString(ResourceIds2.msg_locked_mode3_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		Ui.closeDialogs();
		Ui.tap(activity, ViewIds.buttonTwo);
		assertSame(activity.getLevelFragment(), activity.getCurrentFragment());
		assertEquals(LevelStats.TYPE_A, activity.getLevels().getCurrentType());
	}

	@Test
	public void levelListOpensBuysAndRefusesLevels() {
		HostActivity activity = AppRun.start();
		for (int level = 0; level < 20; level++)
			AppRun.win(activity.getLevels(), LevelStats.TYPE_A, level, 1);
		AppRun.win(activity.getLevels(), LevelStats.TYPE_DEFAULT, 0, 3);
		activity.showModeFragment();
		Ui.idle();
		Ui.closeDialogs();

		// Once laid out, the list of a mode scrolls to its first locked level.
		Ui.tap(activity, ViewIds.buttonOne);
		Ui.closeDialogs();
		activity.showModeFragment();
		Ui.idle();
		Ui.tap(activity, ViewIds.buttonTwo);
		Ui.closeDialogs();
		RecyclerView list = (RecyclerView) activity.getLevelFragment().getView();
		assertTrue(((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() >= 20);
		activity.showModeFragment();
		Ui.idle();
		Ui.tap(activity, ViewIds.buttonOne);
		Ui.closeDialogs();
		LevelFragment levels = activity.getLevelFragment();
		assertEquals(30, list.getAdapter().getItemCount());

		// Level 3 follows a level without stars and is not the next one: an error.
		levels.onLevelClick(null, 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(ResourceIds2.errorTitle), shadowOf(dialog).getTitle().toString());
		dialog.dismiss();

		// Level 2 is the next locked one: 29 coins are not 30, so only Cancel.
		CoinManager.spendCoins(CoinManager.getAvailableCoins() - 29);
		levels.onLevelClick(null, 2);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(ResourceIds2.unlockTitle), shadowOf(dialog).getTitle().toString());
		assertFalse(isShown(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
		dialog.dismiss();

		// An open level starts the game.
		levels.onLevelClick(null, 1);
		Ui.idle();
		assertSame(activity.getSlideshowFragment(), activity.getCurrentFragment());
		assertEquals(1, activity.getLevels().getCurrentLevel().getIndex());
	}

	/** A row a user can see and tap: inside the window, with a height. */
	private static void assertInWindow(HostActivity activity, int viewId) {
		View view = activity.getCurrentFragment().getView().findViewById(viewId);
		int[] position = new int[2];
		view.getLocationInWindow(position);
		assertTrue(view.getHeight() > 0);
		assertTrue(position[1] >= 0
				&& position[1] + view.getHeight() <= activity.getWindow().getDecorView().getHeight());
	}

	private static boolean isShown(Button button) {
		return button != null && button.getVisibility() == View.VISIBLE;
	}

	private static String text(HostActivity activity, int rowId, int viewId) {
		return ((TextView) activity.getCurrentFragment().getView().findViewById(rowId).findViewById(viewId))
				.getText().toString();
	}
}
