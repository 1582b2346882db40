package views;

import android.view.View;

/**
 * Looks a view up under a root, as the view bindings and adapters do.
 */
public final class ViewFinder {

    public static View findChildViewById(int id, View root) {
        return root.findViewById(id);
    }
}
