/*
 * A single click listener whose action code picks both the behaviour and the type of target. Code
 * 0 opens the gallery from a BackgroundFragment, code 1 shows the rate-app dialog from a
 * SettingsFragment, and any other value opens the privacy policy from a SettingActivity. The
 * target is cast on every click, so pairing an action with the wrong target throws
 * ClassCastException.
 */
package background.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenlavo.evsano.photomixer.activities.setting.SettingActivity;

import imagepicker.ShareImageViewModel;
import app.settings.SettingsFragment;
import app.evsano.util.AppConfig;
import app.evsano.util.AppHelper;

public final class ClickHandler implements View.OnClickListener {

    public final int action;

    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;

    }

    @Override
    public final void onClick(View view) {

        int action = this.action;
        Object target = this.target;

        if (action == 0) {
            BackgroundFragment fragment = (BackgroundFragment) target;

            int i = BackgroundFragment.DEFAULT_INDEX;

            // Broadcasts the permission-request action before opening the gallery. The fragment's
            // adLoader and permissionDialog must already be set.
            fragment.requireActivity().sendBroadcast(new Intent("send_request_permission"));
            ShareImageViewModel shareImageViewModel = fragment.adLoader;
            shareImageViewModel.openGallery(fragment);

            fragment.permissionDialog.dismiss();
        } else if (action != 1) {
            Context context = (SettingActivity) target;

            int i = SettingActivity.DEFAULT_INDEX;

            // Offline, only a toast is shown. Online, the link opens only if some activity
            // resolves the VIEW intent, and otherwise nothing happens.
            if (AppHelper.isNetworkAvailable(context)) {
                Uri parse = Uri.parse(AppConfig.privacyPolicyUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            } else Toast.makeText(context, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        } else {
            Fragment fragment = (SettingsFragment) target;

            int i = SettingsFragment.defaultIndex;

            Context context = fragment.requireContext();
            LayoutInflater inflater = fragment.getLayoutInflater();

            AppHelper.showRateAppDialog(context, inflater);
        }
    }
}
