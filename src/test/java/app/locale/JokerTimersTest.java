/*
 * Tests the cooldown of the three jokers. Each joker's last use is stored in PrefsStore under its
 * name as epoch seconds and is read back when AppRun.start runs again. Progress is the fraction of
 * the cooldown that has passed, and a joker is ready once the whole cooldown has passed.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppRun;

@RunWith(RobolectricTestRunner.class)
public class JokerTimersTest {

    @Rule
    public final AppRun run = new AppRun();

    private static final String[] JOKERS = {"joker_50", "joker_time", "joker_correct"};

    @Test
    public void jokersCoolDownFromTheirLastUseKeptAcrossRuns() {
        AppRun.start();
        for (String joker : JOKERS) {
            assertTrue(joker, JokerTimers.isReady(joker));
        }
        JokerTimers.markUsed("joker_50");
        // A joker used just now shows no progress, and the other jokers are untouched.
        assertEquals(0f, JokerTimers.getProgress("joker_50"), 0.001f);
        assertTrue(JokerTimers.isReady("joker_time"));
        AppRun.start();
        // The use survives a restart because it is reloaded from the stored value.
        assertFalse(JokerTimers.isReady("joker_50"));

        // Used 15, 30 and 60 minutes ago; half an hour for 50/50, an hour for the others.
        long now = System.currentTimeMillis() / 1000;
        // Worked: 15 of 30 minutes gives 0.5, 30 of 60 gives 0.5, and 60 of 60 is ready. The 0.002
        // tolerance allows for seconds passing between now and the check.
        PrefsStore.putLong("joker_50", now - 15 * 60);
        PrefsStore.putLong("joker_time", now - 30 * 60);
        PrefsStore.putLong("joker_correct", now - 60 * 60);
        // An id outside the three, used one second ago, is still ready, so no cooldown applies to
        // it.
        PrefsStore.putLong("joker_other", now - 1);
        AppRun.start();
        assertEquals(0.5f, JokerTimers.getProgress("joker_50"), 0.002f);
        assertEquals(0.5f, JokerTimers.getProgress("joker_time"), 0.002f);
        assertFalse(JokerTimers.isReady("joker_time"));
        assertTrue(JokerTimers.isReady("joker_correct"));
        assertTrue(JokerTimers.isReady("joker_other"));

        // A clock set back behind the last use shows no progress.
        PrefsStore.putLong("joker_correct", now + 60);
        AppRun.start();
        // Exactly zero, with no negative progress.
        assertEquals(0f, JokerTimers.getProgress("joker_correct"), 0f);
    }
}
