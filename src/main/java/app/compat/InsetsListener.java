package app.compat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Receives a view together with its insets and returns the insets to use.
 */
public interface InsetsListener {
    public WindowInsetsCompat onApplyWindowInsets(
            View v, WindowInsetsCompat insets);
}
