package app.compat;

import android.view.View;

public interface ScrollListener extends ScrollCallback {

    /**
     * Reports the consumed and unconsumed distance on each axis, along with the type and the
     * consumed array.
     */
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
