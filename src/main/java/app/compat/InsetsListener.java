package app.compat;

import android.view.View;

/**
 * Receives a view together with its insets and returns the insets to use.
 */
public interface InsetsListener {
    public ViewInsets onApplyWindowInsets(
            View v, ViewInsets insets);
}
