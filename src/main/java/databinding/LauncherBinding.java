/*
 * Holds the launcher screen's root and its app name label. The root stays private and is reached
 * only through getRoot, while tvAppName is public so the activity can read or change it.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout activity_launcher. */
public final class LauncherBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvAppName;

    public LauncherBinding(ConstraintLayout rootView, TextView tvAppName) {
        this.rootView = rootView;
        this.tvAppName = tvAppName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
