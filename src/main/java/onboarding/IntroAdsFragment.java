/*
 * Shows a native ad screen in the intro flow. onCreateView inflates the layout and binds its views
 * by hand, checking them one after another and throwing with the resource name of the first one
 * that is missing. onViewCreated posts HideAdProgressAction to run one second later on the main
 * thread, sets a CameraPermissionClickListener on the image, and requests a native ad under the
 * key screen_intro_full into the ad frame. binding is only valid between onCreateView and
 * onDestroyView.
 */
package onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlavo.evsano.photomixer.R;

import adbinding.NativeAdsBinding;

import app.ads.NativeAdLoader;

import app.ui.listeners.CameraPermissionClickListener;

import databinding.FragmentIntroAdsBinding;

import views.ViewFinder;

public class IntroAdsFragment extends Fragment {

    public static final int initialPosition = 0;

    /**
     * Set in onCreateView and set to null in onDestroyView; it is only usable between the two.
     */
    public FragmentIntroAdsBinding binding;

    public IntroAdsFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_intro_ads, container, false);

        // i always holds the ID being looked up, so the throw after the nested checks names the
        // first view that was not found; for example, if imageView is missing, i is
        // R.id.imageView.
        int i = R.id.groupProgress;
        ConstraintLayout groupProgress = (ConstraintLayout) ViewFinder.findChildViewById(R.id.groupProgress, view);
        if (groupProgress != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageView, view);
            if (imageView != null) {
                i = R.id.lavLoading;
                LottieAnimationView lavNativeAdsLoading =
                        (LottieAnimationView) ViewFinder.findChildViewById(R.id.lavLoading, view);
                if (lavNativeAdsLoading != null) {
                    i = R.id.nativeAds;
                    View ad = ViewFinder.findChildViewById(R.id.nativeAds, view);
                    if (ad != null) {
                        // This view is searched inside the ad frame, not the fragment root, and if
                        // it is missing it throws right away with its own name instead of falling
                        // through to the final throw.
                        FrameLayout adContainer =
                                (FrameLayout) ViewFinder.findChildViewById(R.id.native_ad_container, ad);
                        if (adContainer == null) {
                            String missingAdId = ad.getResources().getResourceName(R.id.native_ad_container);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingAdId));
                        }
                        NativeAdsBinding adRoot = new NativeAdsBinding((FrameLayout) ad, adContainer);
                        i = R.id.tvShowAds;
                        // The loading animation and this text view must exist, but they are not
                        // stored in the binding.
                        TextView tvShowAds = (TextView) ViewFinder.findChildViewById(R.id.tvShowAds, view);
                        if (tvShowAds != null) {
                            // Assumes that the inflated layout's root is a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new FragmentIntroAdsBinding(
                                    root,
                                    groupProgress,
                                    imageView,
                                    adRoot
                            );
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String missingId = view.getResources().getResourceName(i); throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The delayed action holds this fragment and runs on the main looper after 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new HideAdProgressAction(1, this), 1000L);

        binding.imageView.setOnClickListener(new CameraPermissionClickListener(2, this));

        // The ad is requested each time onViewCreated runs, into the root of the nativeAds binding.
        NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(requireActivity(),
                binding.nativeAds.root, "screen_intro_full");
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
