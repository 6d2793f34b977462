/*
 * Adds to the nested scrolling parent contract a callback that receives consumed and unconsumed
 * scroll distances, the scroll type and an array.
 */
package app.compat;

import android.view.View;

import androidx.core.view.NestedScrollingParent2;

public interface ScrollListener extends NestedScrollingParent2 {

    void onScrollConsumed(
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type,
            int[] consumed
    );

}
