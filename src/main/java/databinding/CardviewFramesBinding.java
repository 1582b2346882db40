/*
 * Groups the chooser's views: a floating add button, two RecyclerViews and a toolbar under a
 * ConstraintLayout. All of them are handed to the constructor, since nothing is inflated here.
 * getRoot is typed View, so a caller that needs the layout type reads the public root field.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binding of layout cardview_frames (the background chooser). */
public final class CardviewFramesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fabAdd;
    public final RecyclerView rcvCategory;
    public final RecyclerView rcvView;
    public final Toolbar toolbar;

    public CardviewFramesBinding(ConstraintLayout root, FloatingActionButton fabAdd, RecyclerView rcvCategory, RecyclerView rcvView, Toolbar toolbar) {
        this.root = root;
        this.fabAdd = fabAdd;
        this.rcvCategory = rcvCategory;
        this.rcvView = rcvView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
