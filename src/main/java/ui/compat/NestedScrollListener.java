/*
 * Extends NestedScrollingParent2 with the onNestedScroll overload that takes a consumed array,
 * where the parent records the scroll distance it used.
 */
package ui.compat;

import android.view.View;

import androidx.core.view.NestedScrollingParent2;

public interface NestedScrollListener extends NestedScrollingParent2 {

    void onNestedScroll(View target,
                        int dxConsumed,
                        int dyConsumed,
                        int dxUnconsumed,
                        int dyUnconsumed,
                        int type,
                        int[] consumed);
}
