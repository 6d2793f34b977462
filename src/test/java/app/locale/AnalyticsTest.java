/*
 * Tests that MainActivity reports screen views and menu clicks as hits in Analytics.tracker, where
 * each hit is a map of named fields, and that reporting stops once the user turns it off. It also
 * tests the uncaught-exception handler installed at activity setup: it reports the crash's root
 * cause in a description field, then passes the original throwable to the handler that was in
 * place before.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.resources.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void screensAndActionsAreReportedUntilTrackingIsTurnedOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting the activity up records a screen view as the first hit.
        assertEquals("screenview", Analytics.tracker.hits.get(0).get("type"));

        // Menu item 1 adds an Invite/Click event as the latest hit.
        shadowOf(activity).clickMenuItem(1);
        Map<String, String> invite = Analytics.tracker.hits.get(Analytics.tracker.hits.size() - 1);
        assertEquals("Invite", invite.get("category"));
        assertEquals("Click", invite.get("action"));

        shadowOf(activity).clickMenuItem(3);
        // The neutral button of the dialog opened by menu item 3 turns tracking off; idling the
        // main looper runs any work it posted before the hits are cleared.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Analytics.tracker.hits.clear();
        shadowOf(activity).clickMenuItem(1);
        activity.showModeFragment();
        // With tracking off, neither a menu click nor a screen change adds a hit.
        assertTrue(Analytics.tracker.hits.isEmpty());
    }

    @Test
    public void anUncaughtExceptionIsReportedAsItsRootCauseThenHandedOn() {
        // Saved here and restored in the finally block so other tests keep the normal handler.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // Installed before setup so the activity's handler wraps this one, which then receives
        // whatever is handed on.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Throwable crash = new RuntimeException(new IllegalStateException("broken"));
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            Map<String, String> hit = Analytics.tracker.hits.get(Analytics.tracker.hits.size() - 1);
            String[] lines = hit.get("description").split("\n");
            // The first line gives the root cause's simple class name, then class:method:line of
            // the place it was created, which is this test method, then the source file in braces.
            assertTrue(lines[0], lines[0].matches(
                    "IllegalStateException \\(@app\\.locale\\.AnalyticsTest:anUncaught\\w+:\\d+\\) \\{AnalyticsTest\\.java\\}"));
            // The second line opens with a brace followed by the root cause's own text; the whole
            // description has ten lines.
            assertEquals("{java.lang.IllegalStateException: broken", lines[1]);
            assertEquals(10, lines.length);
            // The wrapping exception itself is handed on, not its root cause.
            assertSame(crash, handedOn.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
