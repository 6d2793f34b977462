/*
 * Tests LevelStats. Tiers unlock on star totals from the counted modes only. A level opens from a
 * star on the level before it or from an explicit unlock kept per mode and language. Stars are
 * stored in preferences under keys made of language, mode and level, and a stored value only ever
 * goes up.
 */
package app.progress;

import static app.AppRun.win;
import static app.progress.LevelStats.TYPE_A;
import static app.progress.LevelStats.TYPE_B;
import static app.progress.LevelStats.TYPE_C;
import static app.progress.LevelStats.TYPE_DEFAULT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppRun;
import app.locale.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LevelStatsTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void timeAndSpeedUnlockAtThreeAndSixStarsOfTheModesThatCount() {
        LevelStats levels = AppRun.start().getLevels();
        assertTrue(levels.isTierUnlocked(0));
        win(levels, TYPE_B, 0, 3);
        win(levels, TYPE_DEFAULT, 0, 2);
        // Three TYPE_B stars plus two default stars do not reach three, so TYPE_B does not count
        // here.
        assertFalse(levels.isTierUnlocked(1));
        win(levels, TYPE_C, 0, 1);
        // Two default stars plus one TYPE_C star make three and open tier 1.
        assertTrue(levels.isTierUnlocked(1));
        win(levels, TYPE_A, 0, 2);
        assertFalse(levels.isTierUnlocked(2));
        win(levels, TYPE_A, 1, 1);
        // Adding 2 + 1 TYPE_A stars makes six and opens tier 2; tier 3 stays closed.
        assertTrue(levels.isTierUnlocked(2));
        assertFalse(levels.isTierUnlocked(3));
    }

    @Test
    public void aLevelOpensAfterAStarOnThePreviousOneOrAnUnlockInItsOwnModeAndLanguage() {
        LevelStats levels = AppRun.start().getLevels();
        levels.setLevelType(LevelCategory.forType(TYPE_A));
        assertTrue(levels.isLevelAvailable(0));
        levels.unlockLevel(12);
        assertTrue(levels.isLevelAvailable(12));
        assertFalse(levels.isLevelAvailable(1));
        // In TYPE_A, level 0 is always open. Unlocking 12 opens only 12, not 1 or 13.
        assertFalse(levels.isLevelAvailable(13));

        win(levels, TYPE_DEFAULT, 0, 1);
        assertTrue(levels.isLevelAvailable(1));
        // Checked right after the win: the star on level 0 opens level 1, while 12 was unlocked in
        // TYPE_A only.
        assertFalse(levels.isLevelAvailable(12));
        levels.setLevelType(LevelCategory.forType(TYPE_A));
        // Back in TYPE_A, the default-mode star does not open level 1.
        assertFalse(levels.isLevelAvailable(1));

        levels = AppRun.start().getLevels();
        levels.setLevelType(LevelCategory.forType(TYPE_A));
        // The unlock survives a restart but belongs to the first language, so German does not see
        // it.
        assertTrue(levels.isLevelAvailable(12));
        AppRun.chooseLanguage("de");
        assertFalse(levels.isLevelAvailable(12));
    }

    @Test
    public void starsAreKeptPerLanguageModeAndLevelAndOnlyRaised() {
        LevelStats levels = AppRun.start().getLevels();
        String language = LevelStats.getPrefix();
        win(levels, TYPE_A, 4, 2);
        win(levels, TYPE_A, 4, 1);
        win(levels, TYPE_A, 4, 4);
        // Stars go 2, then 1 and 4 are both ignored; only a higher value up to 3 replaces the
        // stored one.
        assertEquals(2, levels.getStarsFor(TYPE_A, 4));
        win(levels, TYPE_A, 4, 3);
        assertEquals(3, levels.getStarsFor(TYPE_A, 4));
        assertEquals(0, levels.getStarsFor(TYPE_DEFAULT, 4));
        assertEquals(0, levels.getStarsFor(TYPE_A, 3));
        // The key holds the language, the mode part reading 1 for TYPE_A, and the level.
        assertEquals(3, PrefsStore.getPreferences().getInt("default_" + language + "-1-4", 0));

        levels = AppRun.start().getLevels();
        assertEquals(3, levels.getStarsFor(TYPE_A, 4));
        AppRun.chooseLanguage("de");
        assertEquals(0, levels.getStarsFor(TYPE_A, 4));
        win(levels, TYPE_A, 4, 1);
        assertEquals(1, PrefsStore.getPreferences().getInt("default_de-1-4", 0));
        assertEquals(3, levels.sumAll(language));
        // The first language sums to 3 stars, and the total counts stars from both languages: 3 +
        // 1 = 4.
        assertEquals(4, levels.getTotalCoins());
    }
}
