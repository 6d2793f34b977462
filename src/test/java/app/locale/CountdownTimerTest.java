/*
 * Tests a pausable countdown of 10 s with a 1 s tick. Time is driven by Robolectric's main looper,
 * where idleFor advances the clock and runs every callback that falls due. The anonymous subclass
 * records each tick's remaining milliseconds and counts finishes in fields that each test reads.
 * Both tests call start and then resume before any time passes.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {

    private final List<Long> ticks = new ArrayList<>();
    private int finishes;
    private final CountdownTimer timer = new CountdownTimer(10_000, 1_000, false) {
        @Override
        public void onFinish() {
            finishes++;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ticks.add(millisUntilFinished);
        }
    };

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pauseFreezesTheCountAndAdjustTakesTimeOff() {
        timer.start();
        timer.resume();
        idle(3_000);
        timer.pause();
        idle(5_000);
        // Ticks fall at 0, 1, 2 and 3 s and carry 10 000 to 7 000; the 5 s spent paused adds none.
        assertEquals(List.of(10_000L, 9_000L, 8_000L, 7_000L), ticks);

        // Paused at 7 000 left, taking off 2 000 leaves 5 000. The count therefore finishes
        // exactly 5 000 ms after resume: not at 4 999, but at 5 000.
        timer.adjustTime(2_000);
        timer.resume();
        idle(4_999);
        assertEquals(0, finishes);
        idle(1);
        assertEquals(1, finishes);

        // Taking off more than is left while paused ends the count as soon as it resumes.
        timer.restart();
        timer.pause();
        // 12 000 is more than the 10 000 left after the restart.
        timer.adjustTime(12_000);
        timer.resume();
        idle(1);
        assertEquals(2, finishes);
    }

    @Test
    public void restartCountsDownFromTheNewInitialTime() {
        timer.start();
        timer.resume();
        idle(6_000);
        timer.pause();
        // The new initial time applies only from the next restart, which then reports 4 000 left.
        timer.setInitialMillis(4_000);

        timer.restart();

        assertEquals(4_000, timer.getRemainingMillis());
        idle(4_000);
        assertEquals(1, finishes);

        // A restart while running replaces the running count: one tick a second, one finish.
        timer.restart();
        idle(1_500);
        ticks.clear();
        timer.restart();
        idle(2_000);
        // Ticks come at 0, 1 and 2 s after the second restart; nothing from the replaced count,
        // which was 1.5 s in, gets through.
        assertEquals(List.of(4_000L, 3_000L, 2_000L), ticks);
        idle(5_000);
        // The replaced count never finishes, so only one finish is added.
        assertEquals(2, finishes);
    }
}
