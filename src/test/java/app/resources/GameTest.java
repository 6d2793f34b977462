/*
 * Each test plays the game screen under Robolectric. It starts the app with AppRun.start, goes
 * through the level list with openLevel, then plays with answer and miss. Those two click an
 * answer view chosen from findCorrectIndex and then drain the main looper, so page changes, timers
 * and dialogs settle before the next assertion. Dialogs are checked by title through assertTitle
 * and cleared with Ui.closeDialogs. Stars are given with AppRun.win before a timed mode is opened,
 * because those modes need them. Coins are read back from the coins button text.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.AppRun;
import app.progress.LevelStats;

/** Playing a level, the timed modes, the jokers and the learning mode. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * One default level of ten pictures, with ten pages in the pager and ten tiles in the strip.
	 * One miss drops the lives to two. Answering all ten pages then wins with two stars, and three
	 * misses in a fresh round lose.
	 */
	@Test
	public void namingEveryPictureWinsAndMissesCostLives() {
		HostActivity activity = AppRun.start();
		GameFragment game = openLevel(activity, LevelStats.TYPE_DEFAULT, 0);
		assertEquals(10, game.viewPager.getAdapter().getCount());
		assertEquals(10, game.tileRecycler.getAdapter().getItemCount());

		// The first life lost also opens a help dialog. It is closed before the life count is
		// read, so that it cannot hide the dialogs asserted later.
		miss(game);
		Ui.closeDialogs(); // the help on the first life lost
		assertEquals(2, game.getLivesLeft());
		// Each correct answer must move the pager on by exactly one page, from 0 up to 9, and the
		// last answer ends the round.
		for (int page = 0; page < 10; page++) {
			assertEquals(page, game.getCurrentPage());
			answer(game);
			// After page 7 is answered the pager is on page 8. One second of looper time lets the
			// strip's scroll finish, so its last visible tile must be at least 8.
			if (page == 7) {
				// The thumbnail strip has followed the pager.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				assertTrue(((LinearLayoutManager) game.tileRecycler.getLayoutManager()).findLastVisibleItemPosition() >= 8);
			}
		}
		assertTitle(activity, ResourceIds2.levelWonTitle);
		// Ten pictures named with one miss along the way are expected to give two stars, not
		// three.
		assertEquals(2, activity.getLevels().getStarsFor(LevelStats.TYPE_DEFAULT, 0));
		Ui.closeDialogs();

		// Three misses lose the level; the menu key opens the game menu.
		game.restartGame();
		miss(game);
		miss(game);
		miss(game);
		assertTitle(activity, ResourceIds2.levelLostTitle);
		Ui.closeDialogs();
		// The key event goes straight to the activity's onKeyUp, as a hardware menu key would.
		activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertTitle(activity, ResourceIds2.menuTitle);
	}

	/**
	 * Asia/Kolkata is five and a half hours off UTC, so a timer that formats through the default
	 * zone would show shifted minutes. The finally block restores the old zone so that later tests
	 * in the same JVM are not affected.
	 */
	@Test
	public void timedModesCountDownAndEndTheRound() {
		// A zone half an hour off a whole hour must not shift the minutes shown.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			countDownAndEndTheRound();
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	private void countDownAndEndTheRound() {
		HostActivity activity = AppRun.start();
		// Three stars on each of levels 0 and 1 give six in total, enough for both timed modes
		// opened below.
		AppRun.win(activity.getLevels(), LevelStats.TYPE_DEFAULT, 0, 3);
		AppRun.win(activity.getLevels(), LevelStats.TYPE_DEFAULT, 1, 3);

		// Time mode: 10 pictures give 45 s, shown as m:ss; a miss takes 5 s.
		GameFragment game = openLevel(activity, LevelStats.TYPE_A, 0);
		// The timer is the title of a menu item, with a trailing space after the m:ss text.
		assertEquals("0:45 ", game.timerMenuItem.getTitle().toString());
		assertTrue(game.timerMenuItem.isVisible());
		long before = game.countdownTimer.getRemainingMillis();
		miss(game);
		// For example, 45000 ms left becomes about 40000 ms after a miss. The 200 ms tolerance
		// allows for time that passes while the looper is drained.
		assertEquals(before - 5000, game.countdownTimer.getRemainingMillis(), 200);
		// The game is left for the level list before speed mode is opened from it.
		activity.showLevelFragment();
		Ui.idle();

		// Speed mode: 8 s less the 1 s taken at the start, in seconds; running out ends the round.
		game = openLevel(activity, LevelStats.TYPE_B, 0);
		// After two seconds of looper time the title shows whole seconds, "6 ".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("6 ", game.timerMenuItem.getTitle().toString());
		// Eight more seconds run the count out. The round must then end with no lives left and the
		// lost dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals(0, game.getLivesLeft());
		assertTitle(activity, ResourceIds2.levelLostTitle);
	}

	/**
	 * The first 50/50 is free. While its cool-down runs it costs three coins, and the
	 * correct-answer joker marks the current page.
	 */
	@Test
	public void jokersAreFreeOnceThenCostCoins() {
		HostActivity activity = AppRun.start();
		// Three stars on default level 0 open time mode, where the jokers are tested.
		AppRun.win(activity.getLevels(), LevelStats.TYPE_DEFAULT, 0, 3);
		GameFragment game = openLevel(activity, LevelStats.TYPE_A, 0);
		TextView coins = (TextView) game.getView().findViewById(ViewIds.coinsButton);
		// The coin count as shown before any joker, used as the base for both coin checks.
		int available = Integer.parseInt(coins.getText().toString());

		// The three jokers differ in colour.
		assertEquals(3, new HashSet<>(Arrays.asList(game.jokerFiftyButton.getColorNormal(),
				game.jokerTimeButton.getColorNormal(), game.jokerCorrectButton.getColorNormal())).size());

		// 50/50 disables two of the three wrong names, which then look different from those left.
		game.jokerFiftyButton.performClick();
		Ui.idle();
		// Four answer views are read. Each one's current background colour is sorted by whether
		// the view is enabled.
		int enabled = 0;
		Set<Integer> enabledColours = new HashSet<>(), disabledColours = new HashSet<>();
		for (int i = 0; i < 4; i++) {
			View name = game.answerViews.getAnswerView(i);
			if (name.isEnabled())
				enabled++;
			(name.isEnabled() ? enabledColours : disabledColours)
					.add(((ColorDrawable) name.getBackground().getCurrent()).getColor());
		}
		// After 50/50, two views stay enabled, the correct one and one wrong one. Each group
		// shares one colour, and the two groups differ.
		assertEquals(2, enabled);
		assertEquals(1, enabledColours.size());
		assertEquals(1, disabledColours.size());
		assertFalse(enabledColours.equals(disabledColours));
		assertTrue(game.answerViews.getAnswerView(game.findCorrectIndex()).isEnabled());
		// The first use leaves the coin text unchanged.
		assertEquals(Integer.toString(available), coins.getText().toString());

		// Its cool-down now runs: on the next page it costs 3 coins.
		answer(game);
		// The visible count button marks the cool-down that the next use is charged for.
		assertEquals(View.VISIBLE, game.fiftyCountButton.getVisibility());
		game.jokerFiftyButton.performClick();
		Ui.idle();
		// For example, 50 coins shown before become 47.
		assertEquals(Integer.toString(available - 3), coins.getText().toString());

		// The correct-answer joker names the picture.
		int page = game.getCurrentPage();
		// The page is read before the click, so the mark is checked on the page the joker was used
		// on.
		game.jokerCorrectButton.performClick();
		Ui.idle();
		assertTrue(game.currentGame().isMarked(page));
	}

	/**
	 * Learning mode needs a working text-to-speech engine. Without one, a dialog shows and the
	 * mode screen stays. Once it works, the mode opens and menu item 4 speaks the current tile's
	 * name.
	 */
	@Test
	public void learningModeSpeaksTheNameWhenSpeechWorks() {
		HostActivity activity = AppRun.start();
		activity.showModeFragment();
		Ui.idle();
		Ui.closeDialogs();

		// No speech engine yet: a dialog, and the mode stays closed.
		Ui.tap(activity, ViewIds.buttonFour);
		// The app's engine has not reported init yet, so tapping the fourth mode row shows the
		// text_to_speech dialog.
		assertTitle(activity, ResourceIds2.text_to_speech);
		assertSame(activity.getModeFragment(), activity.getCurrentFragment());
		Ui.closeDialogs();

		// The shadow of the engine the app created. Reporting SUCCESS and making English available
		// is what lets the second tap open the mode as TYPE_C.
		ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
		Ui.tap(activity, ViewIds.buttonFour);
		assertEquals(LevelStats.TYPE_C, activity.getLevels().getCurrentType());
		Ui.closeDialogs();
		activity.getLevelFragment().onLevelClick(null, 0);
		Ui.idle();
		Ui.closeDialogs();
		// getSlideshowFragment returns the GameFragment that learning mode also uses, which has a
		// settings item.
		GameFragment game = activity.getSlideshowFragment();
		assertTrue(game.settingsMenuItem.isVisible());
		Ui.menu(activity, 4);
		// The spoken text must equal the current tile's name and be non-empty, so an empty name
		// cannot pass.
		assertEquals(game.getCurrentTileName(), speech.getLastSpokenText());
		assertFalse(speech.getLastSpokenText().isEmpty());
	}

	/**
	 * Shared with ProgressTest. It opens the level list for a mode, clears any notice, clicks the
	 * level with a null view, clears the dialogs shown at game start, and returns the game
	 * fragment.
	 */
	static GameFragment openLevel(HostActivity activity, int type, int level) {
		activity.showLevelFragmentForMode(type);
		Ui.idle();
		Ui.closeDialogs();
		activity.getLevelFragment().onLevelClick(null, level);
		Ui.idle();
		Ui.closeDialogs();
		return activity.getSlideshowFragment();
	}

	static void answer(GameFragment game) {
		game.answerViews.getAnswerView(game.findCorrectIndex()).performClick();
		Ui.idle();
	}

	/**
	 * (correct + 1) % 4 is always another of the four answers, for example correct 3 gives 0, so
	 * this always picks a wrong answer.
	 */
	static void miss(GameFragment game) {
		game.answerViews.getAnswerView((game.findCorrectIndex() + 1) % 4).performClick();
		Ui.idle();
	}

	/**
	 * Compares the title of the most recent AlertDialog with the string resource.
	 */
	static void assertTitle(HostActivity activity, int titleId) {
		assertEquals(activity.getString(titleId),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
