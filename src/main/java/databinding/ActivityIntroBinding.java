/*
 * Holds the views of the intro screen's layout. inflate builds the whole tree from
 * R.layout.activity_intro without a parent. It then looks up the pager, the next button and the ad
 * container by id under that root and casts each one to its widget type. All four go to the
 * constructor, and getRoot hands the root back to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlavo.evsano.photomixer.R;

import views.ViewFinder;

/**
 * Binding of activity_intro, built by IntroActivity.
 */
public final class ActivityIntroBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final TextView btnNext;
    public final FrameLayout adContainer;

    public ActivityIntroBinding(ConstraintLayout root, ViewPager2 viewPager, TextView btnNext, FrameLayout adContainer) {
        this.root = root;
        this.viewPager = viewPager;
        this.btnNext = btnNext;
        this.adContainer = adContainer;
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached anywhere, so nothing shows until the caller
        // puts getRoot() on screen.
        View root = inflater.inflate(R.layout.activity_intro, null, false);
        return new ActivityIntroBinding((ConstraintLayout) root,
                (ViewPager2) ViewFinder.findChildViewById(R.id.viewPager, root),
                (TextView) ViewFinder.findChildViewById(R.id.btnNext, root),
                (FrameLayout) ViewFinder.findChildViewById(R.id.adContainer, root));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
