/*
 * Main-thread step after a crop has been saved: TaskRunnable posts it with the saved file's URI,
 * or with null on failure. A null URI gives a toast. Otherwise the token, which must be a
 * CropMenuItemListener, leads to the CropActivity, and after an interstitial ad the result is
 * either returned to the caller or opened in the editing activity.
 */
package app.evsano.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import app.ads.InterstitialAdManager;

import app.callbacks.IntentLauncher;

import app.ui.listeners.CropMenuItemListener;

public final class CropResultRunnable implements Runnable {
    public final CropHelper helper;
    public final Uri resultUri;
    public final CropHelper.ResultToken token;

    public CropResultRunnable(CropHelper helper, Uri resultUri, CropHelper.ResultToken token) {
        this.helper = helper;
        this.resultUri = resultUri;
        this.token = token;
    }

    @Override
    public void run() {
        CropHelper helper = this.helper;
        Uri resultUri = this.resultUri;
        if (resultUri != null) {
            // Any other ResultToken type throws ClassCastException here.
            CropMenuItemListener menuItemListener = (CropMenuItemListener) this.token;
            CropActivity activity = menuItemListener.activity;
            // When the activity was opened to return a result, the URI goes back as RESULT_OK and
            // the activity finishes once the ad closes.
            if (activity.returnResult) {
                Intent result = new Intent();
                result.setData(resultUri);
                activity.setResult(Activity.RESULT_OK, result);

                InterstitialAdManager.DismissListener onAdClosed = activity::finish;

                InterstitialAdManager.SingletonHolder.instance
                        .showInterstitialAd(activity, onAdClosed);

            } else {
                // Otherwise the menu item and loading view are reset first, and the editor is
                // launched through IntentLauncher after the ad.
                menuItemListener.menuItem.setEnabled(true);
                activity.binding.loadingView.setVisibility(View.GONE);
                Intent editIntent = new Intent(activity, ExclusiveBlender_EditingActivity.class);
                editIntent.setData(resultUri);

                InterstitialAdManager.DismissListener onAdClosed = new IntentLauncher(activity, editIntent, 1);

                InterstitialAdManager.SingletonHolder.instance
                        .showInterstitialAd(activity, onAdClosed);
            }
        } else {
            Toast.makeText(helper.context, "Failed to save cropped image", Toast.LENGTH_SHORT).show();
        }
    }
}
