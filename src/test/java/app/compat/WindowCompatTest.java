/*
 * Checks WindowCompat against a Robolectric activity's window: both the insets controller it
 * creates and setLightStatusBar must set the light status bar flag on the window's own insets
 * controller, and setLightStatusBar must also clear it.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowCompatTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a new activity and
     * window.
     */
    private final Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();

    @Test
    public void insetsControllerSetsLightStatusBarsOnTheWindow() {
        WindowInsetsControllerCompat controller =
                WindowCompat.createInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);

        // Masking with the flag ignores any other appearance bits the window may carry.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                window.getInsetsController().getSystemBarsAppearance()
                        & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Test
    public void setLightStatusBarTurnsTheLightAppearanceOnAndOff() {
        WindowCompat.setLightStatusBar(window, true);
        // Here the whole appearance must equal the flag, so no other bit may be set.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                window.getInsetsController().getSystemBarsAppearance());

        WindowCompat.setLightStatusBar(window, false);
        assertEquals(0, window.getInsetsController().getSystemBarsAppearance());
        // Turning the light bar off must leave the window fitting its content inside the system
        // bars.
        assertTrue(window.decorFitsSystemWindows());
    }
}
