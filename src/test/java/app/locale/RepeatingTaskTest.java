/*
 * Tests that RepeatingTask runs its callback on the main looper every 500 ms until it is stopped.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepeatingTaskTest {

    @Test
    public void runsTheCallbackEachIntervalUntilStopped() {
        // A one-element array lets the lambda change the count.
        int[] runs = {0};
        RepeatingTask task = new RepeatingTask(() -> runs[0]++, 500);

        task.start();
        idle(1_500);
        // Three runs in 1.5 s at a 500 ms interval.
        assertEquals(3, runs[0]);

        task.stop();
        idle(1_500);
        // After stop, a further 1.5 s adds no run.
        assertEquals(3, runs[0]);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
