/*
 * These tests check what the app keeps across runs: stars, bought levels, unlocks and coins. Each
 * AppRun.start begins a new run that reads what the one before saved. Between runs the saved
 * purchase list can be written through PrefsStore. A win is played with GameTest's helpers, and
 * the dialogs that follow are driven by their buttons.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.AppRun;
import app.locale.PrefsStore;
import app.progress.CoinManager;
import app.progress.LevelManager;
import app.progress.LevelStats;

/** Coins, progress kept across runs, and the unlock notice after a win. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	@Test
	public void boughtLevelsStarsAndCoinsAreKeptAcrossRuns() {
		// Only the second start reads the purchase entry written before it.
		AppRun.start();
		PrefsStore.putString("SHOP_PURCHASED_PRODUCTS", "product_coins_slot2_coins0050");
		HostActivity activity = AppRun.start();
		LevelStats levels = activity.getLevels();
		GameTest.openLevel(activity, LevelStats.TYPE_DEFAULT, 0);
		for (int page = 0; page < 10; page++)
			GameTest.answer(activity.getSlideshowFragment());
		// Three stars open the time mode: back to the list, and the mode screen says so.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Ui.idle();
		assertSame(activity.getLevelFragment(), activity.getCurrentFragment());
		Ui.closeDialogs();
		int coins = CoinManager.getAvailableCoins();
		// Level 2 is bought from the list, and its positive button must charge exactly 30 coins.
		activity.getLevelFragment().onLevelClick(null, 2);
		AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
		buy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.idle();
		assertTrue(levels.isLevelAvailable(2));
		assertEquals(coins - 30, CoinManager.getAvailableCoins());
		// Back from the list shows the progress dialog for the newly opened time mode.
		activity.onBackPressed();
		Ui.idle();
		GameTest.assertTitle(activity, ResourceIds2.title_progress);
		Ui.closeDialogs();

		// A level unlocked in the new run is added to those unlocked before.
		LevelStats again = AppRun.start().getLevels();
		again.unlockFor(LevelStats.TYPE_DEFAULT, 5);
		assertEquals(3, again.getStarsFor(LevelStats.TYPE_DEFAULT, 0));
		assertTrue(again.isUnlockedFor(LevelStats.TYPE_DEFAULT, 2));
		assertTrue(again.isUnlockedFor(LevelStats.TYPE_DEFAULT, 5));
		assertFalse(again.isUnlockedFor(LevelStats.TYPE_A, 2));
		assertEquals(coins - 30, CoinManager.getAvailableCoins());
	}

	/**
	 * Wins the last level in default and time mode and the second last in speed mode, then plays
	 * speed mode's last level. That first win must bring the quest-complete message on the mode
	 * screen.
	 */
	@Test
	public void theFirstWinOfTheLastLevelThatCompletesTheQuestSaysSoOnTheModeScreen() {
		HostActivity activity = AppRun.start();
		int last = LevelManager.getMaxLevelIndex();
		AppRun.win(activity.getLevels(), LevelStats.TYPE_DEFAULT, last, 3);
		AppRun.win(activity.getLevels(), LevelStats.TYPE_A, last, 3);
		AppRun.win(activity.getLevels(), LevelStats.TYPE_B, last - 1, 3);
		GameFragment game = GameTest.openLevel(activity, LevelStats.TYPE_B, last);
		// The loop answers until the fragment reports the round finished, rather than assuming a
		// page count.
		while (!game.isRoundFinished())
			GameTest.answer(game);
		GameTest.assertTitle(activity, ResourceIds2.levelWonTitle);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Ui.idle();

		assertSame(activity.getModeFragment(), activity.getCurrentFragment());
		assertEquals(activity.getString(ResourceIds2.msg_quest_complete_2),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
