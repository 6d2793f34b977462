/*
 * Plays levels and switches languages through AppRun, then checks which of the 19 achievements
 * unlock, the order they are listed in, and which one is offered as the current goal with its
 * progress in percent.
 */
package app.achievements;

import static app.AppRun.win;
import static app.progress.LevelStats.TYPE_DEFAULT;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppRun;
import app.achievements.impl.BaseAchievement;
import app.locale.CounterStore;
import app.progress.LevelStats;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    /**
     * The rule empties the app's caches after the test, so the progress made here does not carry
     * over into later tests.
     */
    @Rule
    public final AppRun run = new AppRun();

    /**
     * Turns achievements into resource names so that the lists can be compared as strings.
     */
    private static List<String> names(List achievements) {
        List<String> names = new ArrayList<>();
        for (Object achievement : achievements) {
            names.add(((BaseAchievement) achievement).getResourceName());
        }
        return names;
    }

    private static String current() {
        return Achievements.getCurrent().getResourceName();
    }

    @Test
    public void achievementsUnlockWithProgressAndTheLeastWorkLeftComesFirst() {
        LevelStats levels = AppRun.start().getLevels();
        assertEquals(19, Achievements.getAll().size());
        assertEquals(0, Achievements.unlockedCount());
        // Two languages with three stars each is the smallest goal.
        assertEquals("achievement_language_2_stars_3", current());

        // Three 3-star wins and one 1-star win make 10 stars, enough for achievement_stars_10 but
        // not for a second language.
        for (int level = 0; level < 3; level++) {
            win(levels, TYPE_DEFAULT, level, 3);
        }
        win(levels, TYPE_DEFAULT, 3, 1);
        assertEquals(List.of("achievement_stars_10"), names(Achievements.getUnlocked()));
        assertEquals("achievement_language_2_stars_3", current());
        // One of the two languages done gives 50.
        assertEquals(50, Achievements.getCurrent().getProgress());

        AppRun.chooseLanguage("de");
        win(levels, TYPE_DEFAULT, 0, 3);
        // Sets the won-games counter directly to 10 instead of playing ten games.
        CounterStore.setCount("GAMES_WON", 10);
        // Unlocked ones go by threshold (6, then 10 and 10 in list order).
        assertEquals(List.of("achievement_language_2_stars_3", "achievement_stars_10", "achievement_games_10"),
                names(Achievements.getUnlocked()));
        // Two of three languages done: a third of 9 stars left beats every other goal.
        assertEquals("achievement_language_3_stars_3", current());
        // Two of three languages is 200/3, which shows as 66 with the fraction dropped.
        assertEquals(66, Achievements.getCurrent().getProgress());
        assertEquals(3, Achievements.unlockedCount());
    }
}
