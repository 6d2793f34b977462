package app.compat;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/**
 * Keeps the accepted nested scroll axes, separately for touch and non-touch scrolls.
 */
public class NestedScrollHelper {

  /**
   * Axes are kept per type, so stopping one type leaves the other type's axes in getScrollAxes.
   */
  private int touchAxes;
  private int nonTouchAxes;

  /**
   * The target is not stored; all state lives in the two axis fields.
   */
  public NestedScrollHelper(ViewGroup target) {
    // noop
  }

  /**
   * @return the combined touch and non-touch scroll axes.
   */
  public int getScrollAxes() {
    return touchAxes | nonTouchAxes;
  }

  /**
   * Records the axes of a touch scroll.
   */
  public void startScroll(View child, View target, int axes) {
    startScrollOfType(child, target, axes, ViewCompat.TYPE_TOUCH);
  }

  /**
   * Records the axes for the given scroll type; any type but TYPE_NON_TOUCH counts as touch.
   */
  public void startScrollOfType(View child, View target, int axes, int type) {
    if (type == ViewCompat.TYPE_NON_TOUCH) {
      nonTouchAxes = axes;
    } else {
      touchAxes = axes;
    }
  }

  /**
   * Clears the axes of the given scroll type; any type but TYPE_NON_TOUCH counts as touch.
   */
  public void stopScroll(View target, int type) {
    if (type == ViewCompat.TYPE_NON_TOUCH) {
      nonTouchAxes = 0;
    } else {
      touchAxes = 0;
    }
  }
}
