/*
 * Declares a single operation that applies something to a given view.
 */
package app.compat;

import android.view.View;

public interface ViewApplier {

    void applyTo(View view);
}
