/*
 * Holds the views of the welcome screen. inflate builds the layout with no parent, then finds the
 * list and the confirm button under the LinearLayout root. getRoot gives that root back to the
 * caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.evsano.photomixer.R;

import views.ViewFinder;

/**
 * Binding of activity_welcome, built by WelcomeActivity.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final View confirmButton;

    public ActivityWelcomeBinding(LinearLayout root, RecyclerView recyclerView, View confirmButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_welcome, null, false);
        // Only the root and the RecyclerView are cast. confirmButton is kept as a View, so its
        // widget type in the layout can change without touching this code.
        return new ActivityWelcomeBinding((LinearLayout) root,
                (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView, root),
                ViewFinder.findChildViewById(R.id.confirmButton, root));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
