/*
 * Handles three kinds of click on the given activity, chosen by the type code. Type 0 locks a
 * CropActivity's crop box to 4:3. Type 1 finishes the activity. Any other value completes the
 * welcome screen of a WelcomeActivity.
 */
package app.ui.listeners;

import items.WelcomeItems;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;
import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;
import com.zenlavo.evsano.photomixer.activities.welcome.WelcomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import app.ads.InterstitialAdManager;
import app.callbacks.TaskCallbackHandler;
import types.ItemTypes;
import app.evsano.util.Prefs;

public final class FinishClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int type;

    public FinishClickListener(Activity activity,int type) {
        this.type=type;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:{
                ((CropActivity) activity).binding.cropImageView.setAspectRatio(4, 3);
                ((CropActivity) activity).highlightRatioButton(((CropActivity) activity).binding.ratio4x3);
                break;
            }
            case 1:{
                int requestCode = HomeActivity.REQUEST_CODE;
                activity.finish();
                break;
            }
            default:{
                WelcomeActivity welcomeActivity = (WelcomeActivity)activity;
                // The welcome flag is saved before the analytics and the ad, so it is stored even
                // if the ad never shows.
                Prefs.setFlag("set_welcome");
                // Logs one select_category event for each selected entry. With nothing selected,
                // no event is logged, but the ad is still requested.
                Iterator<Integer> it = welcomeActivity.selectedItems.iterator();
                while (it.hasNext()) {
                    Integer next = it.next();
                    Bundle bundle = new Bundle();
                    // The selected integer is used as an index into the array from
                    // ItemTypes.values(7) to find the logged name, and it is also logged as the
                    // position. A value past that array's end throws
                    // ArrayIndexOutOfBoundsException.
                    bundle.putString("category_name", WelcomeItems.nameOf(ItemTypes.values(7)[next]));
                    bundle.putInt("category_position", next);
                    FirebaseAnalytics.getInstance(welcomeActivity).logEvent("select_category", bundle);
                }
                String tag = InterstitialAdManager.TAG;
                // The ad is shown through the shared singleton, with a TaskCallbackHandler of type
                // 1, bound to this activity, as its callback.
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(welcomeActivity,new TaskCallbackHandler(1,welcomeActivity));
                break;
            }
        }
    }
}
