package app.ads;

import android.app.Activity;

import com.zenlavo.ads.AppOpenManager;

/**
 * The app's delayed step (kind 1) that shows the loaded app-open ad once MyApplication's loading
 * dialog is up.
 */
public final class ShowAppOpenAdAction implements Runnable {
    public final AppOpenManager manager;
    public final AppOpenAdListener listener;
    public final Activity activity;
    public final int kind;

    public ShowAppOpenAdAction(AppOpenManager manager, AppOpenAdListener listener, Activity activity, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        manager.appOpenAd.setFullScreenContentCallback(listener);
        manager.appOpenAd.show(activity);
    }
}
