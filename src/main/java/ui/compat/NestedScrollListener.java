package ui.compat;

import android.view.View;

/**
 * Receives per-axis distances the target consumed and the remainder it left unconsumed.
 */
public interface NestedScrollListener extends ScrollListener {

    void onNestedScroll(View target,
                        int dxConsumed,
                        int dyConsumed,
                        int dxUnconsumed,
                        int dyUnconsumed,
                        int type,
                        int[] consumed);
}
