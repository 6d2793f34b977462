package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * On a tap, performs this span's action on the node, with a Bundle carrying spanId under the
 * accessibility span-id key.
 */
public final class AccessibilityClickSpan extends ClickableSpan {
    private final AccessibilityNodeInfoCompat node;
    private final int spanId;
    private final int actionId;

    public AccessibilityClickSpan(int spanId, AccessibilityNodeInfoCompat node, int actionId) {
        this.spanId = spanId;
        this.node = node;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        final Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        node.performAction(actionId, args);
    }
}
