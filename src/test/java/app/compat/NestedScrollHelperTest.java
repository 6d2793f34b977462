/*
 * Checks that the nested scroll helper keeps its axes per scroll type: getScrollAxes joins the
 * axes of a touch scroll and a non-touch scroll, and stopping one type takes away only that type's
 * axes.
 */
package app.compat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollHelperTest {

    @Test
    public void stoppingOneScrollTypeKeepsTheOtherTypesAxes() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        NestedScrollHelper helper = new NestedScrollHelper(parent);

        // Started with no type, this scroll must count as a touch scroll, since stopping the
        // non-touch type leaves its vertical axis.
        helper.startScroll(child, child, ViewCompat.SCROLL_AXIS_VERTICAL);
        helper.startScrollOfType(child, child, ViewCompat.SCROLL_AXIS_HORIZONTAL, ViewCompat.TYPE_NON_TOUCH);
        assertEquals(ViewCompat.SCROLL_AXIS_VERTICAL | ViewCompat.SCROLL_AXIS_HORIZONTAL, helper.getScrollAxes());

        helper.stopScroll(child, ViewCompat.TYPE_NON_TOUCH);
        assertEquals(ViewCompat.SCROLL_AXIS_VERTICAL, helper.getScrollAxes());
    }
}
