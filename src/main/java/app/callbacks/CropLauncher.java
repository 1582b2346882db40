package app.callbacks;

import android.content.Intent;

import app.ads.InterstitialAdManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;

/**
 * After the interstitial, starts the crop screen for a result; the cropped picture comes back to
 * the blend screen's resultLauncher callback.
 */
public final class CropLauncher implements InterstitialAdManager.DismissListener {
    public final ExclusiveBlender_ExposureActivity activity;
    public final Intent intent;

    public CropLauncher(ExclusiveBlender_ExposureActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onFinish() {
        activity.resultLauncher.launch(intent);
    }
}
