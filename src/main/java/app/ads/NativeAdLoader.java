/*
 * Loads one native ad for a named screen or dialog and hands it to a populator that fills a card
 * layout chosen for that screen. loadNativeAd first checks the "Ads_Open" preferences, the remote
 * click limit and a per-screen remote config flag. It then inflates and checks the card, finds the
 * ad container and shimmer placeholder, and starts the shimmer. Next it picks the ad unit id for
 * the same type, registers NativeAdPopulator for the loaded ad and ShimmerAdListener for load and
 * click events, and starts the request. The click counter that gates loading is raised by
 * ShimmerAdListener and RewardedEventListener, so each counted click brings the limit closer.
 */
package app.ads;

import a6.i0_2;
import a6.v3_2;
import a6.x3_2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.zenlavo.evsano.photomixer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.g00;
import com.google.android.gms.internal.ads.kq;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import config.RemoteConfig;
import databinding.AdNativeAdmobHomeBinding;
import databinding.AdNativeAdmobMediumIntroBinding;
import databinding.AdNativeAdmobShareImageBinding;
import databinding.AdNativeIntroAdMobBinding;
import databinding.AdNativeIntroAdMobFullBinding;
import databinding.AdNativePermissionBinding;
import e6.j_2;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * Shared through NativeLoaderHolder.INSTANCE; each call that gets past every early return replaces
 * nativeAd, so only the latest loader is kept.
 */
public final class NativeAdLoader {
    /**
     * Null until a call reaches the build step, then the AdLoader of the most recent such call.
     */
    public AdLoader nativeAd;

    /**
     * type picks both the card layout and the ad unit id, and an unknown type returns before
     * anything is inflated. view is the parent searched for native_ad_container and
     * shimmer_container; when it is null the activity's own layout is searched. The method returns
     * without loading in several cases: ads are off, clicks have reached the limit, the activity
     * is going away, or the screen's remote flag is false.
     */
    public final void loadNativeAd(Activity activity, ViewGroup view, String type) {
        // Every case of the first switch assigns this, returns or throws, so it is non-null once
        // the switch completes.
        ViewBinding cardBinding = null;

        // Ads must be enabled and the click limit not yet reached.
        if (!activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getBoolean("is_enable_ads", true)
                || activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0)
                >= RemoteConfig.getInstance().getLong("number_click_ads_to_limit")) {
            // Example: with a remote limit of 3 and a stored count of 3, the test 3 >= 3 returns
            // here; a missing count reads as 0, so loading goes on whenever the limit is above 0.
            return;
        }
        // No views are inflated and no request is made for an activity that is finishing or
        // already destroyed.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // Each case checks its own remote flag before building the card. Hand-inflated layouts
        // have their required children looked up in a fixed order, and the first missing id is
        // reported.
        switch (type) {
            case "screen_intro" -> {
                if (!RemoteConfig.getInstance().getBoolean("is_show_native_intro")) {
                    return;
                }
                // The new intro version uses the medium intro card; otherwise the older intro card
                // is inflated through its generated binding.
                if (RemoteConfig.getInstance().getBoolean("is_new_intro_version")) {
                    // Inflated with no parent and not attached here.
                    final View inflatedView = activity.getLayoutInflater()
                            .inflate(R.layout.ad_native_admob_medium_intro, null, false);
                    final int missingId;
                    // Lookups stop at the first null. For example, if imgIcon exists but mediaView
                    // does not, missingId becomes mediaView and the exception below names it.
                    if (ViewFinder.findChildViewById(R.id.imgIcon, inflatedView) == null) {
                        missingId = R.id.imgIcon;
                    } else if (ViewFinder.findChildViewById(R.id.mediaView, inflatedView) == null) {
                        missingId = R.id.mediaView;
                    } else if (ViewFinder.findChildViewById(R.id.tvAds, inflatedView) == null) {
                        missingId = R.id.tvAds;
                    } else if (ViewFinder.findChildViewById(R.id.tvMessageAds, inflatedView) == null) {
                        missingId = R.id.tvMessageAds;
                    } else if (ViewFinder.findChildViewById(R.id.tvOpenAds, inflatedView) == null) {
                        missingId = R.id.tvOpenAds;
                    } else if (ViewFinder.findChildViewById(R.id.tvTitleAds, inflatedView) == null) {
                        missingId = R.id.tvTitleAds;
                    } else if (ViewFinder.findChildViewById(R.id.unifiedAdView, inflatedView) == null) {
                        missingId = R.id.unifiedAdView;
                    } else {
                        // Reached only when every required child is present; break leaves the
                        // switch and so skips the throw below.
                        cardBinding = new AdNativeAdmobMediumIntroBinding((CardView) inflatedView);
                        break;
                    }
                    // Reached only when one lookup returned null; getResourceName gives the full
                    // resource name of that id for the message.
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(inflatedView.getResources().getResourceName(missingId)));
                } else {
                    cardBinding = AdNativeIntroAdMobBinding.inflate(activity.getLayoutInflater());
                }
            }
            case "screen_intro_full" -> {
                if (!RemoteConfig.getInstance().getBoolean("is_show_native_intro_full")) {
                    return;
                }
                // This card's root is cast to NativeAdView, whereas the other hand-checked cards
                // have CardView roots, and clRoot is checked here where those check unifiedAdView.
                final View inflatedView = activity.getLayoutInflater()
                        .inflate(R.layout.ad_native_intro_ad_mob_full, null, false);
                final int missingId;
                if (ViewFinder.findChildViewById(R.id.clRoot, inflatedView) == null) {
                    missingId = R.id.clRoot;
                } else if (ViewFinder.findChildViewById(R.id.imgIcon, inflatedView) == null) {
                    missingId = R.id.imgIcon;
                } else if (ViewFinder.findChildViewById(R.id.mediaView, inflatedView) == null) {
                    missingId = R.id.mediaView;
                } else if (ViewFinder.findChildViewById(R.id.tvAds, inflatedView) == null) {
                    missingId = R.id.tvAds;
                } else if (ViewFinder.findChildViewById(R.id.tvMessageAds, inflatedView) == null) {
                    missingId = R.id.tvMessageAds;
                } else if (ViewFinder.findChildViewById(R.id.tvOpenAds, inflatedView) == null) {
                    missingId = R.id.tvOpenAds;
                } else if (ViewFinder.findChildViewById(R.id.tvTitleAds, inflatedView) == null) {
                    missingId = R.id.tvTitleAds;
                } else {
                    cardBinding = new AdNativeIntroAdMobFullBinding((NativeAdView) inflatedView);
                    break;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(inflatedView.getResources().getResourceName(missingId)));
            }
            case "screen_permission" -> {
                if (!RemoteConfig.getInstance().getBoolean("is_show_native_permission")) {
                    return;
                }
                // Permission, language and the exit dialog all use the permission card; only their
                // flags and ad unit ids differ.
                cardBinding = AdNativePermissionBinding.inflate(activity.getLayoutInflater());
            }
            case "screen_language" -> {
                if (!RemoteConfig.getInstance().getBoolean("is_show_native_language")) {
                    return;
                }
                cardBinding = AdNativePermissionBinding.inflate(activity.getLayoutInflater());
            }

            case "screen_setting" -> {
                if (!RemoteConfig.getInstance().getBoolean("is_show_native_setting")) {
                    return;
                }
                // Settings reuses the older intro card.
                cardBinding = AdNativeIntroAdMobBinding.inflate(activity.getLayoutInflater());
            }

            case "screen_home" -> {
                if (!RemoteConfig.getInstance().getBoolean("is_show_native_home")) {
                    return;
                }
                // The home card is checked without mediaView, unlike the intro and share image
                // cards.
                final View inflatedView = activity.getLayoutInflater()
                        .inflate(R.layout.ad_native_admob_home, null, false);
                final int missingId;
                if (ViewFinder.findChildViewById(R.id.imgIcon, inflatedView) == null) {
                    missingId = R.id.imgIcon;
                } else if (ViewFinder.findChildViewById(R.id.tvAds, inflatedView) == null) {
                    missingId = R.id.tvAds;
                } else if (ViewFinder.findChildViewById(R.id.tvMessageAds, inflatedView) == null) {
                    missingId = R.id.tvMessageAds;
                } else if (ViewFinder.findChildViewById(R.id.tvOpenAds, inflatedView) == null) {
                    missingId = R.id.tvOpenAds;
                } else if (ViewFinder.findChildViewById(R.id.tvTitleAds, inflatedView) == null) {
                    missingId = R.id.tvTitleAds;
                } else if (ViewFinder.findChildViewById(R.id.unifiedAdView, inflatedView) == null) {
                    missingId = R.id.unifiedAdView;
                } else {
                    cardBinding = new AdNativeAdmobHomeBinding((CardView) inflatedView);
                    break;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(inflatedView.getResources().getResourceName(missingId)));
            }

            case "dialog_exit_app" -> {
                if (!RemoteConfig.getInstance().getBoolean("is_show_native_exit_dialog")) {
                    return;
                }
                cardBinding = AdNativePermissionBinding.inflate(activity.getLayoutInflater());
            }
            case "screen_share_image" -> {
                if (!RemoteConfig.getInstance().getBoolean("is_show_native_share_image")) {
                    return;
                }
                // The share image card is checked for the same children, in the same order, as the
                // medium intro card.
                final View inflatedView = activity.getLayoutInflater()
                        .inflate(R.layout.ad_native_admob_share_image, null, false);
                final int missingId;
                if (ViewFinder.findChildViewById(R.id.imgIcon, inflatedView) == null) {
                    missingId = R.id.imgIcon;
                } else if (ViewFinder.findChildViewById(R.id.mediaView, inflatedView) == null) {
                    missingId = R.id.mediaView;
                } else if (ViewFinder.findChildViewById(R.id.tvAds, inflatedView) == null) {
                    missingId = R.id.tvAds;
                } else if (ViewFinder.findChildViewById(R.id.tvMessageAds, inflatedView) == null) {
                    missingId = R.id.tvMessageAds;
                } else if (ViewFinder.findChildViewById(R.id.tvOpenAds, inflatedView) == null) {
                    missingId = R.id.tvOpenAds;
                } else if (ViewFinder.findChildViewById(R.id.tvTitleAds, inflatedView) == null) {
                    missingId = R.id.tvTitleAds;
                } else if (ViewFinder.findChildViewById(R.id.unifiedAdView, inflatedView) == null) {
                    missingId = R.id.unifiedAdView;
                } else {
                    cardBinding = new AdNativeAdmobShareImageBinding((CardView) inflatedView);
                    break;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(inflatedView.getResources().getResourceName(missingId)));
            }
            // Unknown types return before any view is inflated.
            default -> {
                return;
            }
        }

        // Root of whichever binding was chosen; unifiedAdView is looked up inside it and passed to
        // the populator.
        final View cardView = cardBinding.getRoot();
        NativeAdView nativeAdView = cardView.findViewById(R.id.unifiedAdView);
        final FrameLayout frameLayout;
        final ShimmerFrameLayout shimmerFrameLayout;

        // Both lookups must find their views, since the shimmer is used directly below and the
        // container goes to the populator.
        if (view == null) {
            frameLayout = activity.findViewById(R.id.native_ad_container);
            shimmerFrameLayout = activity.findViewById(R.id.shimmer_container);
        } else {
            frameLayout = view.findViewById(R.id.native_ad_container);
            shimmerFrameLayout = view.findViewById(R.id.shimmer_container);
        }

        // The placeholder shows and animates until ShimmerAdListener hides it on load or on
        // failure.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        final String id;
        // A second switch over the same type strings picks the ad unit id from string resources.
        // Its default case cannot be reached by a type that passed the first switch, but it keeps
        // id definitely assigned.
        switch (type) {
            case "screen_intro" -> {
                id = activity.getString(R.string.id_admob_native_intro);
            }
            case "screen_intro_full" -> {
                id = activity.getString(R.string.id_admob_native_intro_full);
            }
            case "screen_permission" -> {
                id = activity.getString(R.string.id_admob_native_permission);
            }
            case "screen_setting" -> {
                id = activity.getString(R.string.id_admob_native_setting);
            }
            case "screen_language" -> {
                id = activity.getString(R.string.id_admob_native_language);
            }
            case "screen_home" -> {
                id = activity.getString(R.string.id_admob_native_home);
            }
            case "dialog_exit_app" -> {
                id = activity.getString(R.string.id_admob_native_exit_dialog);
            }
            case "screen_share_image" -> {
                id = activity.getString(R.string.id_admob_native_share_image);
            }
            default -> {

                return;
            }
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, id);
        // Each of the three registrations below catches RemoteException, logs it and goes on, so
        // one failed registration does not stop build and loadAd.
        final i0_2 delegate = builder.b;

        // Assign native ad object to the native view.
        final NativeAdPopulator populator = new NativeAdPopulator(this, nativeAdView, frameLayout, cardView,
                activity, shimmerFrameLayout);
        try {
            delegate.T3(new g00(populator));
        } catch (RemoteException exception) {
            j_2.h("Failed to add google native ad listener", exception);
        }

        // Given the shimmer and the activity so it can hide the placeholder and count clicks
        // against the shared limit.
        final ShimmerAdListener adListener = new ShimmerAdListener(shimmerFrameLayout, activity);
        try {
            delegate.D3(new x3_2(adListener));
        } catch (RemoteException exception) {
            j_2.h("Failed to set AdListener.", exception);
        }

        // Default video options from a fresh builder, passed into the native ad options set below.
        final VideoOptions videoOptions = new VideoOptions(new VideoOptions.Builder());
        try {
            delegate.a2(new kq(4, false, -1, false, 1, new v3_2(videoOptions), false, 0, 0, false, 0));
        } catch (RemoteException exception) {
            j_2.h("Failed to specify native ad options", exception);
        }

        // Built only after all registrations, so the loader carries the populator and listener; it
        // is stored in nativeAd before the request starts.
        nativeAd = builder.build();
        // A default request with no extras.
        final AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        nativeAd.loadAd(adRequest);
    }

    /**
     * The JVM creates INSTANCE when this holder class is first used, giving one shared loader.
     */
    public static final class NativeLoaderHolder {
        public static final NativeAdLoader INSTANCE = new NativeAdLoader();
    }
}
