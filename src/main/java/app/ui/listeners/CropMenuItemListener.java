/*
 * Pairs a CropActivity with one menu item and stores both as a CropHelper.ResultToken; no
 * behaviour is defined in this class body.
 */
package app.ui.listeners;

import android.view.MenuItem;

import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import app.evsano.util.CropHelper;

public final class CropMenuItemListener implements CropHelper.ResultToken {
    public final CropActivity activity;
    public final MenuItem menuItem;

    public CropMenuItemListener(CropActivity activity, MenuItem menuItem) {
        this.activity=activity;
        this.menuItem=menuItem;
    }
}
