package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Forwards a tap to the handler with this span's position and a Bundle carrying spanId under the
 * accessibility span-id key.
 */
public final class AccessibilityClickSpan extends ClickableSpan {
    private final AccessibilityNodeInfoCompat handler;
    private final int spanId;
    private final int position;

    public AccessibilityClickSpan(int spanId, AccessibilityNodeInfoCompat handler, int position) {
        this.spanId = spanId;
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View widget) {
        final Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        handler.performAction(position, args);
    }
}
