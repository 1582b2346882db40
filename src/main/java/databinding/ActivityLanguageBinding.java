/*
 * Holds the views of the language screen. inflate builds the layout without a parent and looks up
 * the radio group and the done button under its root. getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.evsano.photomixer.R;

import views.ViewFinder;

/**
 * Binding of activity_language, built by SettingLanguageActivity.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup languageGroup;
    public final View btnDone;

    public ActivityLanguageBinding(LinearLayout root, RadioGroup languageGroup, View btnDone) {
        this.root = root;
        this.languageGroup = languageGroup;
        this.btnDone = btnDone;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_language, null, false);
        // btnDone stays a plain View, so any widget type in the layout fits. Only the root and the
        // radio group are cast, and either cast throws ClassCastException if the layout changes
        // that view's type.
        return new ActivityLanguageBinding((LinearLayout) root,
                (RadioGroup) ViewFinder.findChildViewById(R.id.languageGroup, root),
                ViewFinder.findChildViewById(R.id.btnDone, root));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
