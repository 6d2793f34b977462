package app.compat;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Helper for accessing features in {@link android.view.Window}
 * in a backward compatible fashion.
 */
public abstract class WindowCompat {

  /**
   * On API 30 and up, this returns the window's own controller wrapped, or null when the window
   * has none. Older versions build a compat controller from the window and decor view.
   */
  public static WindowInsetsControllerCompat createInsetsController(Window window, View decorView) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return WindowApi30.getCompatInsetsController(window);
    } else {
      return new WindowInsetsControllerCompat(window, decorView);
    }
  }

  /**
   * On API 30 and up, the flag sets or clears the light status bar appearance. Below that, a true
   * value sets the light status bar flag and a false value clears it.
   */
  public static void setLightStatusBar(Window window, boolean isLight) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowApi30.setLightStatusBar(window, isLight);
    } else {
      WindowLegacy.setLightStatusBarLegacy(window, isLight);
    }
  }

  private static abstract class WindowApi30 {

    static WindowInsetsControllerCompat getCompatInsetsController(Window window) {
      WindowInsetsController controller = window.getInsetsController();
      return controller != null ? WindowInsetsControllerCompat.toWindowInsetsControllerCompat(controller) : null;
    }

    static void setLightStatusBar(Window window, boolean isLight) {
      window.getInsetsController().setSystemBarsAppearance(
          isLight ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
          WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
  }

  @SuppressWarnings("deprecation")
  private static abstract class WindowLegacy {

    static void setLightStatusBarLegacy(Window window, boolean isLightStatusBar) {
      View view = window.getDecorView();
      // The current flags are read first so that flags this method does not touch are kept when
      // the value is written back.
      int systemUiVisibility = view.getSystemUiVisibility();
      if (isLightStatusBar) {
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      } else {
        systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      }
      view.setSystemUiVisibility(systemUiVisibility);
    }
  }
}
