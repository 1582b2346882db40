/*
 * Dispatches on the type code to one of five click actions, each casting target to the class it
 * expects. Type 0 locks a CropActivity's crop box to 3:2. Type 1 dismisses a StickerBottomSheet.
 * Type 2 builds HomeFragment's camera-or-gallery picker dialog. Type 3 advances an IntroActivity's
 * pages or ends the intro. Any other value opens the store page from a SettingActivity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;
import com.zenlavo.evsano.photomixer.activities.intro.IntroActivity;
import com.zenlavo.evsano.photomixer.activities.setting.SettingActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.InterstitialAdManager;
import app.callbacks.MultiCallback2;
import home.HomeFragment;
import onboarding.IntroAdsFragment;
import config.RemoteConfig;
import fragments.StickerBottomSheet;
import types.ItemTypes;
import app.evsano.util.AppConfig;
import app.evsano.util.Prefs;
import app.evsano.util.AppHelper;

public final class RouterClickListener implements View.OnClickListener {


    public final int type;
    public final Object target;

    public RouterClickListener(int type,Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:{
                ((CropActivity) target).binding.cropImageView.setAspectRatio(3, 2);
                ((CropActivity) target).highlightRatioButton(((CropActivity) target).binding.ratio3x2);
                break;
            }
            case 1:{
                StickerBottomSheet sheet = (StickerBottomSheet)target;
                sheet.dismiss();
                break;
            }
            case 2:{
                HomeFragment fragment = (HomeFragment)target;
                int flag = HomeFragment.DEFAULT_FLAG;
                // The dialog must be stored on the fragment's field, because both button listeners
                // below dismiss it through fragment.permissionDialog once they run.
                fragment.permissionDialog = new Dialog(fragment.requireContext());
                fragment.permissionDialog.setContentView(R.layout.dialog_picker);
                fragment.permissionDialog.setCanceledOnTouchOutside(true);
                if (fragment.permissionDialog.getWindow() != null) {
                    fragment.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Type 1 selects the HomeFragment branches. The camera button opens the camera or
                // requests camera permission with code 3104. The gallery button does the same for
                // storage with code 3105.
                fragment.permissionDialog.findViewById(R.id.btnCamera).setOnClickListener(new CameraPermissionClickListener(1,fragment));
                fragment.permissionDialog.findViewById(R.id.btnGallery).setOnClickListener(new PermissionClickListener(1,fragment));
                fragment.permissionDialog.show();
                break;
            }
            case 3:{
                IntroActivity introActivity = (IntroActivity)target;
                int current = introActivity.currentPosition;
                // On the last page the intro counts as done. With two entries, that is position
                // 1.
                if (current == ItemTypes.values(2).length - 1) {
                    // The intro flag is saved before the ad is shown, so finishing the intro is
                    // recorded even if the ad does not appear.
                    Prefs.setFlag("set_intro");
                    String tag = InterstitialAdManager.TAG;
                    InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(introActivity,new MultiCallback2(4,introActivity));
                } else {
                    ((ViewPager2)introActivity.binding.viewPager).setCurrentItem(introActivity.currentPosition + 1);
                    // A remote config switch decides whether a full-screen ad fragment is placed
                    // over the intro on each forward move. In these files, the default branch of
                    // CameraPermissionClickListener is what removes such a fragment.
                    if (RemoteConfig.getInstance().getBoolean("is_show_native_intro_full")) {
                        IntroAdsFragment introAdsFragment = new IntroAdsFragment();
                        FragmentManager supportFragmentManager = introActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // -1 is View.NO_ID. A container without an id gets no replace, yet the
                        // empty transaction is still committed.
                        if (((FrameLayout)introActivity.binding.adContainer).getId() != -1) {
                            int containerId = ((FrameLayout)introActivity.binding.adContainer).getId();
                            // An id of 0 throws here, before the transaction is committed, so
                            // nothing is added.
                            if (containerId == 0) {
                                throw new IllegalArgumentException("Must use non-zero containerViewId");
                            }
                            // replace removes any fragment already added to that container, so
                            // repeated forward clicks keep at most one ad fragment there.
                            transaction.replace(containerId, introAdsFragment);
                        } transaction.commit();
                    }
                }
                break;
            }
            default:{
                SettingActivity settingActivity = (SettingActivity)target;
                int requestCode = SettingActivity.REQUEST_CODE;
                // Without a network connection, opening the store page is not tried; only a short
                // toast is shown.
                if (!AppHelper.isNetworkAvailable(settingActivity)) {
                    Toast.makeText(settingActivity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }else {
                    try {
                        // ACTION_VIEW lets whatever app handles the store URL open it. If no
                        // installed app can handle the intent, ActivityNotFoundException is
                        // thrown, and the catch turns it into a toast.
                        settingActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl)));
                    } catch (ActivityNotFoundException e10) {
                        Toast.makeText(settingActivity, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                    }
                } break;
            }
        }
    }
}
