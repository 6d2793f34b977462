/*
 * Checks that clicking an AccessibilityClickSpan performs its action on its node and passes the
 * span's id in the action's argument bundle.
 */
package app.accessibility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityClickSpanTest {

    @Test
    public void clickPerformsTheSpanActionOnTheNodeWithTheSpanId() {
        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        int action = androidx.core.R.id.accessibility_action_clickable_span;

        // The view given to onClick is a plain one; the test checks only what reaches the node.
        new AccessibilityClickSpan(7, node, action).onClick(new View(RuntimeEnvironment.getApplication()));

        // The Robolectric shadow of the wrapped framework node records each performed action
        // together with its arguments.
        List<Pair<Integer, Bundle>> performed = shadowOf(node.unwrap()).getPerformedActionsWithArgs();
        assertEquals(1, performed.size());
        assertEquals(action, (int) performed.get(0).first);
        // 7 is the span id given to the constructor, and it must come back under this key.
        assertEquals(7, performed.get(0).second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }
}
