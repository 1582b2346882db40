/*
 * Adapts one target object to four unrelated callback interfaces, each method casting target to
 * the type it expects: a HomeFragment, an ExclusiveBlender_ExposureActivity, an
 * ExclusiveBlender_SplashActivity or a Map. Which method runs depends only on where the instance
 * was registered. A handler built for one interface must not be passed to another, or the cast
 * throws ClassCastException. apply folds cursor rows into the shared map in place, while the other
 * methods start a screen, load an image or reset a stored counter.
 */
package app.callbacks;

import com.google.android.datatransport.Encoding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.LinearLayout;

import app.ads.InterstitialAdManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_MyWorkActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_SplashActivity;
import home.HomeFragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ActivityActionHandler
        implements io.reactivex.rxjava3.functions.Consumer,
        OnCompleteListener,
        InterstitialAdManager.DismissListener,
        p5.s_2.a_2
{
    public final Object target;

    public ActivityActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onFinish()
    {
        // Runs once the interstitial has been dismissed. The my-work screen is started from the
        // fragment's host activity, and the home screen stays below it on the back stack.
        HomeFragment homeFragment = (HomeFragment) this.target;
        int i = HomeFragment.DEFAULT_FLAG;
        homeFragment.getClass();

        Intent intent = new Intent(homeFragment.getActivity(), ExclusiveBlender_MyWorkActivity.class);
        homeFragment.startActivity(intent);
    }

    @Override
    public final void accept(Object obj) {
        // Glide loads the image at the static selectedImageUri into iv asynchronously, tied to the
        // activity's lifecycle, so what is shown comes from that shared field rather than from the
        // bitmap passed in.
        ExclusiveBlender_ExposureActivity activity = (ExclusiveBlender_ExposureActivity) this.target;

        Bitmap bitmap = (Bitmap) obj;
        LinearLayout layout = ExclusiveBlender_ExposureActivity.llSeekEraser;
        activity.getClass();

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
        Uri uri = ExclusiveBlender_BackgroundActivity.selectedImageUri;
        requestManager.load(uri).into(activity.iv);
    }

    @Override
    public final void onComplete(Task task) {
        ExclusiveBlender_SplashActivity activity = (ExclusiveBlender_SplashActivity) this.target;
        activity.getClass();

        // Only a successful task resets the counter to 0; a failed one leaves the stored count as
        // it was. apply() writes the change asynchronously.
        if (task.isSuccessful()) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE);
            sharedPreferences.edit().putInt("number_click_ads_to_limit", 0).apply();
        }
    }

    @Override
    public final Object apply(Object o) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) o;
        Encoding logger = p5.s_2.v;
        // Reads from the cursor's current position to its end, grouping rows by column 0 and
        // adding to any set already in the map rather than replacing it. Example: rows (7,a,x),
        // (7,b,y), (9,c,z) leave 7 mapped to a set of two entries and 9 to a set of one.
        while (cursor.moveToNext()) {
            long id  = cursor.getLong(0);
            // id is boxed to Long for both get and put, so keys in the map must be Long; a set
            // stored under Integer 7 would not be found, and a second set would be added.
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            String key = cursor.getString(1);
            String value = cursor.getString(2);

            p5.s_2.b_2 metadata = new p5.s_2.b_2(key, value);
            set.add(metadata);
        }
        return null;
    }
}
