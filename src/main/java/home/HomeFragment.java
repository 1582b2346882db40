/*
 * Runs the home screen: a photo button, an edit button, a horizontal strip of hot backgrounds and
 * a native ad slot. Permission results are routed by request code, either to open the camera or
 * gallery or to show an interstitial before continuing. Picked images come back through
 * onActivityResult and lead to the crop screen after an interstitial. The view binding exists only
 * between onCreateView and onDestroyView, and the image picker is created in onViewCreated. Both
 * must exist before the handlers that use them run.
 */
package home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;

import adbinding.NativeAdsBinding;

import app.callbacks.ActivityActionHandler;
import app.callbacks.MultiCallback2;
import callbacks.MultiClickListener;
import imagepicker.MediaFile;
import imagepicker.MediaSource;
import imagepicker.ShareImageViewModel;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import layouts.FragmentHomeBinding;

import app.ui.listeners.RouterClickListener;

import views.ViewFinder;

import java.io.File;

public class HomeFragment extends Fragment implements HotItemCallback {
    /**
     * Read by ExposureResultHandler when it opens the exposure screen.
     */
    public static final int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Set by onCreateView and cleared in onDestroyView.
     */
    public FragmentHomeBinding binding;

    /**
     * Must be non-null when a 3104 or 3105 grant arrives, because the grant branches call dismiss
     * on it.
     */
    public Dialog permissionDialog;

    /**
     * Opens the camera or gallery and turns the activity results back into picked files.
     */
    public ShareImageViewModel imagePicker;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is null from here until onCreateView runs again, so nothing may touch it after the view is
        // gone.
        this.binding = null;
    }

    /**
     * Request codes: 3104 and 3105 open the camera and the gallery. 3106 and 3107 show an
     * interstitial before continuing. Only grantResults[0] is checked, so with several permissions
     * the first one decides.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3104) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // When the fragment is detached, getActivity() is null and the grant is ignored, leaving the
                // dialog shown.
                if (getActivity() != null) {
                    // The broadcast goes out before the camera opens and before the dialog is
                    // dismissed.
                    getActivity().sendBroadcast(new Intent("send_request_permission"));
                    ShareImageViewModel imagePicker = this.imagePicker;
                    androidx.fragment.app.FragmentActivity activity = getActivity();

                    imagePicker.openCamera(activity);

                    permissionDialog.dismiss();
                }
            } else {
                // An empty grantResults array, as from an interrupted request, also ends up here
                // as a denial.
                Toast.makeText(getContext(), "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 3105) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (getActivity() != null) {
                    getActivity().sendBroadcast(new Intent("send_request_permission"));
                    ShareImageViewModel imagePicker = this.imagePicker;
                    androidx.fragment.app.FragmentActivity activity = getActivity();

                    imagePicker.openGallery(activity);

                    permissionDialog.dismiss();
                }
            } else {
                Toast.makeText(getContext(), "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 3106) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                String tag = InterstitialAdManager.TAG;
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(requireActivity(), new MultiCallback2(3, this));
            } else {
                Toast.makeText(getContext(), "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 3107) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                String tag = InterstitialAdManager.TAG;
                // Unlike 3104 and 3105, the interstitial branches do not check getActivity(), so
                // requireActivity throws if the fragment is detached.
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(requireActivity(), new ActivityActionHandler(this));
            } else {
                Toast.makeText(getContext(), "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The picker is created here; onActivityResult relies on it when picker results arrive.
        this.imagePicker = new ShareImageViewModel.Builder(requireContext()).build();

        // This reads binding, so it relies on onCreateView having built it first, which the
        // fragment lifecycle does before this callback.
        this.binding.btnPhoto.setOnClickListener(new MultiClickListener(3, this));

        this.binding.btnEdit.setOnClickListener(new RouterClickListener(2, this));

        // The adapter receives this fragment as its HotItemCallback. HotItemClickListener later
        // casts it back to HomeFragment.
        this.binding.recyclerView.setAdapter(new HotBackgroundAdapter(requireContext(), this));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Turning off change animations stops a changed item from crossfading when it is rebound.
        // The null check covers a RecyclerView that has had its animator removed.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) this.binding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        // The native ad is placed in the nativeAds root frame under the placement name
        // screen_home.
        NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(requireActivity(), this.binding.nativeAds.root, "screen_home");
    }

    /**
     * A result of 0 means granted. From API 33 one media permission is enough, and from 23 to 32
     * both read and write must be granted. For example, on API 30 with read granted and write
     * denied, the result is false. Below 23 permissions are granted at install, so the result is
     * true.
     */
    public final boolean hasStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) { // Android 13+
            return requireActivity().checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0;
        } else if (sdkVersion >= 23) { // Android 6.0 - Android 12
            return requireActivity().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0
                && requireActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        } else {
            return true; // Pre-Marshmallow devices automatically grant permissions
        }
    }

    /**
     * With code 3106 a grant continues through the interstitial branch in onRequestPermissionsResult,
     * with 3105 it opens the gallery. Below API 23 nothing is requested, so callers should check
     * hasStoragePermission first.
     */
    public final void requestStoragePermission(int requestCode) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) { // Android 13+
            requireActivity().requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, requestCode);
        } else if (sdkVersion >= 23) { // Android 6.0 - Android 12
            requireActivity().requestPermissions(new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult: " + requestCode);
        // Only these two request codes with RESULT_OK (-1) are passed to the picker. Cancelled or
        // failed results are dropped here.
        if ((requestCode == 34964 || requestCode == 34962) && resultCode == -1) {
            this.imagePicker.handleActivityResult(requestCode, resultCode, data, getActivity(), new ShareImageViewModel.Callbacks() {
                @Override
                public void onMediaFilesPicked(MediaFile[] mediaFiles) {
                    Log.d("TAG", "onMediaFilesPicked: ");
                    File file = new File(mediaFiles[0].file.toString());
                    Uri fromFile = Uri.fromFile(file);

                    final HomeFragment fragment = HomeFragment.this;
                    Intent intent = new Intent(fragment.getContext(), (Class<?>) CropActivity.class);
                    intent.setData(fromFile);

                    String tag = InterstitialAdManager.TAG;
                    // FetchContinuation.onFinish starts this crop intent once the interstitial is
                    // dismissed.
                    InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(fragment.requireActivity(), new FetchContinuation(fragment, intent));
                }

                @Override
                public void onCanceled(MediaSource source) {
                    Log.d("TAG", "onCanceled: " + source);
                }

                @Override
                public void onImagePickerError(MediaSource source) {
                    Log.d("TAG", "onImagePickerError: " + source);
                }
            });
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Each required view is looked up in turn, and i is updated before each lookup, so a
        // missing view throws with that view's id. For example, a missing recyclerView leaves i as
        // R.id.recyclerView. imgView, scrollView and tvHot are only checked for presence, not
        // kept.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        int i = R.id.btnEdit;
        Button button = (Button) ViewFinder.findChildViewById(R.id.btnEdit, inflate);
        if (button != null) {
            i = R.id.btnPhoto;
            Button button2 = (Button) ViewFinder.findChildViewById(R.id.btnPhoto, inflate);
            if (button2 != null) {
                i = R.id.imgView;
                if (((ImageView) ViewFinder.findChildViewById(R.id.imgView, inflate)) != null) {
                    i = R.id.nativeAds;
                    View nativeAds = ViewFinder.findChildViewById(R.id.nativeAds, inflate);
                    if (nativeAds != null) {
                        FrameLayout nativeAdContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.native_ad_container, nativeAds);
                        // The native ad container is looked up inside the nativeAds view, not the
                        // root, and it has its own error message.
                        if (nativeAdContainer == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(nativeAds.getResources().getResourceName(R.id.native_ad_container)));
                        }
                        NativeAdsBinding nativeAdsBinding = new NativeAdsBinding((FrameLayout) nativeAds, nativeAdContainer);
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView, inflate);
                        if (recyclerView != null) {
                            i = R.id.scrollView;
                            if (((ScrollView) ViewFinder.findChildViewById(R.id.scrollView, inflate)) != null) {
                                i = R.id.tvHot;
                                if (((TextView) ViewFinder.findChildViewById(R.id.tvHot, inflate)) != null) {
                                    i = R.id.viewLineImage;
                                    View viewLineImage = ViewFinder.findChildViewById(R.id.viewLineImage, inflate);
                                    if (viewLineImage != null) {
                                        // The binding is assigned before the view is returned, so
                                        // onViewCreated can use it.
                                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                                        this.binding = new FragmentHomeBinding(rootView, button, button2, nativeAdsBinding, recyclerView, viewLineImage);
                                        return rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
