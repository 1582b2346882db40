package permission;

import android.app.Activity;
import android.content.Intent;

import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;

import app.ads.InterstitialAdManager;

/**
 * After the ad: kind 1 finishes the activity, kind 2 (the permission screen) opens home and
 * finishes.
 */
public final class PermissionRequest implements InterstitialAdManager.DismissListener {
    public final int kind;
    public final Activity activity;

    public PermissionRequest(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (kind == 2) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
        activity.finish();
    }
}
