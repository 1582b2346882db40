/*
 * Dispatches a view click to one of four actions chosen by the kind fixed at construction, with
 * target cast to the screen that kind belongs to. Kind 0 shows an interstitial on the blend screen
 * and continues once it is dismissed, 1 sets the crop ratio, 2 starts the gallery flow from the
 * background fragment, and any other value opens the privacy policy from the settings fragment.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import imagepicker.ShareImageViewModel;
import app.ads.InterstitialAdManager;
import app.evsano.util.AppConfig;
import app.evsano.util.AppHelper;
import app.settings.SettingsFragment;
import background.ui.BackgroundFragment;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

public final class ClickHandler
        implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Every value above 2 takes the settings branch, and target
     * must match the branch's type or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(int kind2, Object target2)
    {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
                ExclusiveBlender_ExposureActivity exclusiveBlender_ExposureActivity = (ExclusiveBlender_ExposureActivity) this.target;
                LinearLayout linearLayout = ExclusiveBlender_ExposureActivity.llSeekEraser;
                exclusiveBlender_ExposureActivity.getClass();
                String tag = InterstitialAdManager.TAG;
                // The move to the background screen happens later, in ExposureStartTask.onFinish
                // after the ad closes, not in this click.
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(exclusiveBlender_ExposureActivity, new ExposureStartTask(exclusiveBlender_ExposureActivity));
                return;
            case 1:
                CropActivity cropActivity = (CropActivity) this.target;
                // The ratio and the highlighted button are set together, so the selected button
                // always matches the crop frame.
                cropActivity.binding.cropImageView.setAspectRatio(5, 7);
                cropActivity.highlightRatioButton(cropActivity.binding.btnRatio57);
                return;
            case 2:
                BackgroundFragment backgroundFragment = (BackgroundFragment) this.target;
                int i = BackgroundFragment.DEFAULT_INDEX;
                // On one click the permission request is sent, the gallery is opened through the
                // view model, and the permission dialog is then dismissed.
                backgroundFragment.sendPermissionRequest();
                ShareImageViewModel shareImageViewModel = backgroundFragment.adLoader;
                shareImageViewModel.getClass();
                shareImageViewModel.openGallery(backgroundFragment);
                backgroundFragment.permissionDialog.dismiss();
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int i2 = SettingsFragment.defaultIndex;
                // With no network, only a short toast appears and nothing is opened.
                if (!AppHelper.isNetworkAvailable(settingsFragment.requireContext())) {
                    Toast.makeText(settingsFragment.requireContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Context context = settingsFragment.requireContext();
                    Uri parse = Uri.parse(AppConfig.privacyPolicyUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                    // resolveActivity returns null when no installed app can handle the URL; the
                    // click then does nothing instead of letting startActivity throw
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
        }
    }
}
