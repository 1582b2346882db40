/*
 * Inflates activity_crop with no parent and finds the toolbar, crop view, loading view and ratio
 * views once with findViewById, so callers reach them as fields. The root view is cast to
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.zenlavo.evsano.photomixer.R;

/** View binding of layout activity_crop. */
public final class ActivityCropBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final CropImageView cropImageView;
    public final View loadingView, ratioSquareButton, ratio1x1, ratio2x3, ratio3x2, ratio3x4, ratio4x3, ratio4x5,
            ratio5x4, btnRatio57, ratio9x16, ratio16x9;

    /**
     * findViewById returns null for an id that is not in this layout, and nothing here checks for
     * that, so such a field would be null.
     */
    private ActivityCropBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        cropImageView = rootView.findViewById(R.id.cropImageView);
        loadingView = rootView.findViewById(R.id.loadingView);
        ratioSquareButton = rootView.findViewById(R.id.ratioSquareButton);
        ratio1x1 = rootView.findViewById(R.id.ratio1x1);
        ratio2x3 = rootView.findViewById(R.id.ratio2x3);
        ratio3x2 = rootView.findViewById(R.id.ratio3x2);
        ratio3x4 = rootView.findViewById(R.id.ratio3x4);
        ratio4x3 = rootView.findViewById(R.id.ratio4x3);
        ratio4x5 = rootView.findViewById(R.id.ratio4x5);
        ratio5x4 = rootView.findViewById(R.id.ratio5x4);
        btnRatio57 = rootView.findViewById(R.id.btnRatio57);
        ratio9x16 = rootView.findViewById(R.id.ratio9x16);
        ratio16x9 = rootView.findViewById(R.id.ratio16x9);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCropBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the activity attaches the root through
        // setContentView(getRoot()).
        return new ActivityCropBinding((LinearLayout) inflater.inflate(R.layout.activity_crop, null, false));
    }
}
