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
import androidx.fragment.app.n;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;

import bindings.NativeAdsBinding;

import app.callbacks.ActivityActionHandler;
import app.callbacks.MultiCallback2;
import callbacks.MultiClickListener;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import layouts.FragmentHomeBinding;

import app.ui.listeners.RouterClickListener;

import views.ViewFinder;

import java.io.File;

/**
 * Home screen with photo and edit buttons, a hot-background list and a native ad slot. Most
 * actions pass through a permission check or an interstitial first.
 */
public class HomeFragment extends n implements HotItemCallback {
    public static final int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }

    public FragmentHomeBinding binding;

    public Dialog permissionDialog;

    public ac.a_2 imagePicker;

    @Override
    public final void A() {
        S = true;
        // binding is null from here until y runs again, so nothing may touch it after the view is
        // gone.
        this.binding = null;
    }

    /**
     * Request codes: 3104 and 3105 open the picker through h and i. 3106 and 3107 show an
     * interstitial before continuing. Only grantResults[0] is checked, so with several permissions
     * the first one decides.
     */
    @Override
    public final void E(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3104) {
            // grantResults is empty when the request is cancelled, which is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // When the fragment is detached, j() is null and the grant is ignored, leaving the
                // dialog shown.
                if (j() != null) {
                    j().sendBroadcast(new Intent("send_request_permission"));
                    ac.a_2 imagePicker = this.imagePicker;
                    androidx.fragment.app.q_2 activity = j();

                    imagePicker.h(activity);

                    // permissionDialog must be non-null whenever 3104 or 3105 is granted, or this
                    // throws.
                    permissionDialog.dismiss();
                }
            } else {
                Toast.makeText(l(), "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 3105) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (j() != null) {
                    j().sendBroadcast(new Intent("send_request_permission"));
                    ac.a_2 imagePicker = this.imagePicker;
                    androidx.fragment.app.q_2 activity = j();

                    imagePicker.i(activity);

                    permissionDialog.dismiss();
                }
            } else {
                Toast.makeText(l(), "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 3106) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                String tag = InterstitialAdManager.TAG;
                InterstitialAdManager.SingletonHolder.INSTANCE.showInterstitialAd(j(), new MultiCallback2(3, this));
            } else {
                Toast.makeText(l(), "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 3107) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                String tag = InterstitialAdManager.TAG;
                InterstitialAdManager.SingletonHolder.INSTANCE.showInterstitialAd(j(), new ActivityActionHandler(this));
            } else {
                Toast.makeText(l(), "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void J() {
        // The picker is created here; v relies on it when picker results arrive.
        this.imagePicker = new ac.a_2.b_2(S()).a();

        this.binding.btnPhoto.setOnClickListener(new MultiClickListener(3, this));

        this.binding.btnEdit.setOnClickListener(new RouterClickListener(2, this));

        this.binding.recyclerView.setAdapter(new HotBackgroundAdapter(S(), this));
        S();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(0));
        w_2 itemAnimator = (w_2) this.binding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.g = false;
        }

        int flag = NativeAdLoader.FLAG;
        // "screen_home" is the placement key passed to the loader for this slot.
        NativeAdLoader.SingletonHolder.INSTANCE.loadNativeAd(R(), this.binding.nativeAds.frame, "screen_home");
    }

    /**
     * The rule depends on API level. 33 and up need READ_MEDIA_IMAGES. 23 to 32 need both read and
     * write storage. Below 23, permissions are granted at install. A result of 0 means granted.
     */
    public final boolean hasStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) { // Android 13+
            return R().checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0;
        } else if (sdkVersion >= 23) { // Android 6.0 - Android 12
            return R().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0
                && R().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        } else {
            return true; // Pre-Marshmallow devices automatically grant permissions
        }
    }

    /**
     * Uses code 3106, so a grant continues through the interstitial branch in E. Below API 23
     * nothing is requested, so callers should check hasStoragePermission first.
     */
    public final void requestStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) { // Android 13+
            R().requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 3106);
        } else if (sdkVersion >= 23) { // Android 6.0 - Android 12
            R().requestPermissions(new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, 3106);
        }
    }

    @Override
    public final void v(int requestCode, int resultCode, Intent data) {
        super.v(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult: " + requestCode);
        // Handles only the picker's two request codes. resultCode -1 is RESULT_OK, so cancelled
        // picks are ignored.
        if ((requestCode == 34964 || requestCode == 34962) && resultCode == -1) {
            this.imagePicker.c(requestCode, resultCode, data, j(), new ac.a_2.c_2() {
                @Override
                public void b(ac.c_2[] mediaFiles) {
                    Log.d("TAG", "onMediaFilesPicked: ");
                    // Only the first picked file is used; an empty array throws. The Uri is
                    // rebuilt from the file path.
                    File file = new File(mediaFiles[0].r.toString());
                    Uri fromFile = Uri.fromFile(file);

                    final HomeFragment fragment = HomeFragment.this;
                    Intent intent = new Intent(fragment.l(), (Class<?>) CropActivity.class);
                    intent.setData(fromFile);

                    String tag = InterstitialAdManager.TAG;
                    // The crop screen opens from FetchContinuation.onFinish after the
                    // interstitial.
                    InterstitialAdManager.SingletonHolder.INSTANCE.showInterstitialAd(fragment.j(), new FetchContinuation(fragment, intent));
                }

                @Override
                public void a(ac.d_2 source) {
                    Log.d("TAG", "onCanceled: " + source);
                }

                @Override
                public void c(ac.d_2 source) {
                    Log.d("TAG", "onImagePickerError: " + source);
                }
            });
        }
    }

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // i tracks the id being checked, so the final exception names the first missing view.
        int i = R.id.btnEdit;
        Button button = (Button) ViewFinder.findChildView(R.id.btnEdit, inflate);
        if (button != null) {
            i = R.id.btnPhoto;
            Button button2 = (Button) ViewFinder.findChildView(R.id.btnPhoto, inflate);
            if (button2 != null) {
                i = R.id.imgView;
                // imgView, scrollView and tvHot are only checked for presence and are not kept in
                // the binding.
                if (((ImageView) ViewFinder.findChildView(R.id.imgView, inflate)) != null) {
                    i = R.id.nativeAds;
                    View nativeAds = ViewFinder.findChildView(R.id.nativeAds, inflate);
                    if (nativeAds != null) {
                        // The container is looked up inside the nativeAds view, not the fragment
                        // root.
                        FrameLayout nativeAdContainer = (FrameLayout) ViewFinder.findChildView(R.id.native_ad_container, nativeAds);
                        if (nativeAdContainer == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(nativeAds.getResources().getResourceName(R.id.native_ad_container)));
                        }
                        NativeAdsBinding nativeAdsBinding = new NativeAdsBinding((FrameLayout) nativeAds, nativeAdContainer);
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.recyclerView, inflate);
                        if (recyclerView != null) {
                            i = R.id.scrollView;
                            if (((ScrollView) ViewFinder.findChildView(R.id.scrollView, inflate)) != null) {
                                i = R.id.tvHot;
                                if (((TextView) ViewFinder.findChildView(R.id.tvHot, inflate)) != null) {
                                    i = R.id.viewLineImage;
                                    View viewLineImage = ViewFinder.findChildView(R.id.viewLineImage, inflate);
                                    if (viewLineImage != null) {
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
        // Reached only when one of the required views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
