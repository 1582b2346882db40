/*
 * Handles two kinds of click, chosen by the type code. Type 0 locks a CropActivity's crop box to
 * 4:5 and highlights that button. Any other value opens the camera-or-gallery picker dialog for a
 * BackgroundFragment.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import app.background.ActionClickListener;
import background.ui.BackgroundFragment;
import background.ui.ClickHandler;

public final class CropRatioClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public CropRatioClickListener(int type,Object target) {
        this.type = type;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:{
                ((CropActivity) target).binding.cropImageView.setAspectRatio(4, 5);
                ((CropActivity) target).highlightRatioButton(((CropActivity) target).binding.ratio4x5);
                break;
            } default:{
                BackgroundFragment fragment = (BackgroundFragment)target;
                // Each click builds a new dialog and stores it on the fragment's field, replacing
                // the earlier reference, so code holding the fragment reaches the dialog that is
                // currently shown.
                fragment.permissionDialog = new Dialog(fragment.requireContext());
                fragment.permissionDialog.setContentView(R.layout.dialog_picker);
                fragment.permissionDialog.setCanceledOnTouchOutside(true);
                // getWindow can return null. The transparent background removes the default dialog
                // frame so only the layout's own drawing shows.
                if (fragment.permissionDialog.getWindow() != null) {
                    fragment.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // The two buttons get different listener classes, each bound to this fragment, so
                // camera and gallery clicks are handled apart.
                fragment.permissionDialog.findViewById(R.id.btnCamera).setOnClickListener(new ActionClickListener(1,fragment));
                fragment.permissionDialog.findViewById(R.id.btnGallery).setOnClickListener(new ClickHandler(0,fragment));
                fragment.permissionDialog.show();
                break;
            }
        }
    }
}
