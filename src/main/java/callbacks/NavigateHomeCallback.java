package callbacks;

import android.app.Activity;
import android.content.Intent;

import app.ads.InterstitialAdManager;

/**
 * After the interstitial, My Work's up action goes home with the stored intent.
 */
public final class NavigateHomeCallback implements InterstitialAdManager.DismissListener {
    public final Activity activity;
    public final Intent intent;

    public NavigateHomeCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onFinish() {
        activity.startActivity(intent);
    }
}
