/*
 * Inflates activity_first_permission and finds the permission row, its switch, the status text and
 * the continue button through ViewFinder.findChildViewById. The switch is searched for inside the
 * row, not the whole layout. The row and switch are grouped in PermissionLayout, so callers reach
 * the switch as binding.permissionLayout.permissionSwitch.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.evsano.photomixer.R;

import views.ViewFinder;

/**
 * Binding of activity_first_permission, built by FirstPermissionActivity.
 */
public final class ActivityFirstPermissionBinding implements ViewBinding {
    public final LinearLayout root;
    public final PermissionLayout permissionLayout;
    public final TextView tvPermissionStatus;
    public final TextView btnContinue;

    public ActivityFirstPermissionBinding(LinearLayout root, PermissionLayout permissionLayout,
            TextView tvPermissionStatus, TextView btnContinue) {
        this.root = root;
        this.permissionLayout = permissionLayout;
        this.tvPermissionStatus = tvPermissionStatus;
        this.btnContinue = btnContinue;
    }

    public static ActivityFirstPermissionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_first_permission, null, false);
        // The row is found first because the switch lookup below is limited to it.
        View layout = ViewFinder.findChildViewById(R.id.permissionLayout, root);
        // Each cast throws ClassCastException if the layout's view is of another type.
        return new ActivityFirstPermissionBinding((LinearLayout) root,
                new PermissionLayout(layout, (SwitchCompat) ViewFinder.findChildViewById(R.id.permissionSwitch, layout)),
                (TextView) ViewFinder.findChildViewById(R.id.tvPermissionStatus, root),
                (TextView) ViewFinder.findChildViewById(R.id.btnContinue, root));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** The permission row: its label and switch. */
    public static final class PermissionLayout {
        /**
         * The row view itself, holding the label and the switch.
         */
        public final View root;
        public final SwitchCompat permissionSwitch;

        public PermissionLayout(View root, SwitchCompat permissionSwitch) {
            this.root = root;
            this.permissionSwitch = permissionSwitch;
        }
    }
}
