/*
 * Dispatches a view click by its integer action code. Code 0 updates the category selection in a
 * CategoryAdapter. Code 1 opens the camera from a BackgroundFragment after a permission check.
 * Code 2 shares an image from a SettingsFragment or asks for media permissions. Any other code
 * shows an interstitial ad for a SettingActivity. The target is kept untyped and cast inside each
 * branch, so the code and the target's type must match or the click throws ClassCastException.
 */
package app.background;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.activities.setting.SettingActivity;

import app.ads.InterstitialAdManager;
import app.callbacks.MultiCallback2;
import app.evsano.util.AppHelper;
import app.settings.SettingsFragment;
import imagepicker.ShareImageViewModel;
import background.ui.BackgroundFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final  int action;
    /**
     * Held as Object and cast only inside onClick, so a wrong pairing with action fails at click
     * time, not at construction.
     */
    public final Object target;


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) target;
                CategoryAdapter categoryAdapter = holder.adapter;
                CategorySelectionListener categorySelectionListener = categoryAdapter.listener;
                if (categorySelectionListener != null) {
                    // The listener is told before selectedPosition changes, so it fires even when
                    // the already selected row is tapped again.
                    categorySelectionListener.onCategorySelected(holder.getBindingAdapterPosition());
                }
                // Only a change of position causes redraws; tapping the current row leaves the
                // adapter untouched.
                if (holder.getBindingAdapterPosition() != categoryAdapter.selectedPosition) {
                    // Refresh both the previously and the newly selected item
                    int i3 = categoryAdapter.selectedPosition;
                    categoryAdapter.selectedPosition = holder.getBindingAdapterPosition();
                    RecyclerView.Adapter observable = categoryAdapter;
                    // The old index is saved in i3 before it is overwritten. Moving from 0 to 3
                    // redraws row 0 and then row 3, and onBindViewHolder re-reads selectedPosition
                    // for each.
                    observable.notifyItemChanged(i3);
                    observable.notifyItemChanged(categoryAdapter.selectedPosition);
                    return;
                }
                return;

            case 1:
                BackgroundFragment backgroundFragment = (BackgroundFragment) target;
                // Below API 23 there is no runtime camera permission, so the else branch opens the
                // camera directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // A non-zero result means the permission is not granted (PERMISSION_GRANTED is
                    // 0).
                    if (backgroundFragment.requireActivity().checkSelfPermission("android.permission.CAMERA") != 0) {
                        String[] permissions = new String[]{"android.permission.CAMERA"};
                        // Ask for the camera permission through the fragment manager
                        backgroundFragment.requestPermissions(permissions, 3104);
                    } else {
                        backgroundFragment.requireActivity().sendBroadcast(new Intent("send_request_permission"));
                        final ShareImageViewModel viewModel =backgroundFragment.adLoader;
                        // getClass() throws NullPointerException here if adLoader is null, before
                        // openCamera runs.
                        viewModel.getClass();
                        viewModel.openCamera(backgroundFragment);
                    }
                } else {
                    backgroundFragment.requireActivity().sendBroadcast(new Intent("send_request_permission"));
                    final ShareImageViewModel viewModel =backgroundFragment.adLoader;
                    viewModel.getClass();
                    viewModel.openCamera(backgroundFragment);
                }
                // Runs on every camera path, whether permission was requested or the camera was
                // opened.
                backgroundFragment.permissionDialog.dismiss();
                return;

            case 2:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // Without permissions, this click only requests them with code 999 and shares
                // nothing.
                if (AppHelper.hasPermissions(settingsFragment.requireContext())) {
                    AppHelper.shareImage(settingsFragment.requireContext());
                } else {

                    // API 33+ asks for READ_MEDIA_IMAGES, and API 23–32 asks for the storage
                    // read/write pair. Below 23 nothing is requested.
                    if (Build.VERSION.SDK_INT >= 33) {
                        settingsFragment.requireActivity().requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 999);
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        settingsFragment.requireActivity().requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 999);
                    }
                }
                return;
        }
        // Reached for any action other than 0, 1 or 2.
        SettingActivity settingActivity = (SettingActivity) target;
        settingActivity.getClass();
        // MultiCallback2 with code 5 and the activity is passed as the callback for the
        // interstitial.
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(settingActivity, new MultiCallback2(5, settingActivity));

    }

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

}
