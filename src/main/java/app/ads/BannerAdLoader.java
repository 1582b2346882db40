/*
 * Loads one banner into a layout container after three checks: the activity is alive, the stored
 * click count is below the remote-config limit, and ads are enabled both in local preferences and
 * in remote config. The container and its shimmer are looked up in the passed view, or in the
 * activity when the view is null. An adaptive size is built from the screen width and height in
 * dp. The container's content is replaced with a new AdView, which is kept in the adView field and
 * replaced on every call. The request is then started, and a shimmer placeholder sized to the
 * banner is shown until BannerAdListener hides it.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlavo.evsano.photomixer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.do1;

/**
 * Singleton class to manage banner ads.
 */
public final class BannerAdLoader {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BannerAdLoader.class).getSimpleName();
    }

    public static final class InstanceHolder {
        public static final BannerAdLoader INSTANCE = new BannerAdLoader();
    }

    public AdView adView;

    public void loadBanner(final Activity activity, LinearLayout view, String collapsible) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");

        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // Stops once the click count, which BannerAdListener and AppOpenAdListener raise, has
        // reached the remote limit; for example, 5 stored clicks with a limit of 5 means no
        // banner.
        if (activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0)
                >= FirebaseRemoteConfig.getInstance().getLong("number_click_ads_to_limit")) {
            return;
        }

        // is_enable_ads is treated as true when it has never been stored, and banners also need
        // is_show_banner to be true in remote config.
        if (!activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getBoolean("is_enable_ads", true) || !FirebaseRemoteConfig.getInstance().getBoolean("is_show_banner")) {
            return;
        }

        final LinearLayout bannerContainer;
        final ShimmerFrameLayout shimmerLayout;

        // Both ids must exist in whichever tree is searched and must be a LinearLayout and a
        // ShimmerFrameLayout; otherwise the null check or the cast throws.
        if (view == null) {

            View viewCurrent = activity.findViewById(R.id.banner_container);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewCurrent, "activity.findViewById(R.id.banner_container)");
            bannerContainer = (LinearLayout) viewCurrent;
            View viewShimmer = activity.findViewById(R.id.shimmer_container);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewShimmer, "activity.findViewById(R.id.shimmer_container)");
            shimmerLayout = (ShimmerFrameLayout) viewShimmer;

        } else {

            View viewCurrent = view.findViewById(R.id.banner_container);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewCurrent, "view.findViewById(R.id.banner_container)");
            bannerContainer = (LinearLayout) viewCurrent;
            View viewShimmer = view.findViewById(R.id.shimmer_container);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewShimmer, "view.findViewById(R.id.shimmer_container)");
            shimmerLayout = (ShimmerFrameLayout) viewShimmer;

        }

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        // The screen width is converted to dp and truncated, e.g. 1080 px at density 2.75 gives
        // 392.7, which becomes 392.
        float adWidth = (adWidthPixels / displayMetrics.density);
        int widthDp = (int) adWidth;
        AdSize adSize = AdSize.BANNER;

        do1 bannerConfig = e6.f_2.b;
        // The application context is preferred, with the activity as a fallback.
        Context context = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
        Resources resources = context.getResources();
        // -1 marks the screen height as unknown, which leads to AdSize.INVALID below.
        int heightDp = -1;
        if (resources != null) {
            DisplayMetrics displayMatrics = resources.getDisplayMetrics();
            if (displayMatrics != null && resources.getConfiguration() != null) {
                int height = displayMatrics.heightPixels;
                heightDp = Math.round(height / displayMatrics.density);
            }
        }

        if (heightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The height is picked by width band, then capped by 90 and by 15% of the screen
            // height, with 50 as the floor. For example, a width of 392 gives
            // round(392/320*50)=61; with a screen height of 800 the cap is min(90, 120)=90, so the
            // result is 392x61. A width of 700 gives round(700/728*90)=87.
            int adaptiveHeight = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                            : widthDp > 632 ? 81
                            : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F)
                            : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F),
                    Math.min(90, Math.round(heightDp * 0.15F))),
                    50);
            adSize = new AdSize(widthDp, adaptiveHeight);
        }
        adSize.d = true;

        adView = new AdView(activity);
        adView.setAdSize(adSize);
        final String adUnitId = activity.getString(R.string.id_admob_banner);

        adView.setAdUnitId(adUnitId);
        // Clearing the container first keeps repeated calls from stacking several banners in it.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();

        // Only a non-null value adds the "collapsible" extra to the request; null sends a plain
        // request.
        if (collapsible != null) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", collapsible);
            builder.a(extras);
        }

        final AdRequest adRequest = new AdRequest(builder);

        adView.loadAd(adRequest);

        // Show the shimmer placeholder while the banner loads.
        shimmerLayout.setVisibility(View.VISIBLE);
        // The placeholder gets the banner's pixel height, so the layout keeps its size when the
        // shimmer is hidden.
        shimmerLayout.getLayoutParams().height = adSize.getHeightInPixels(activity);
        shimmerLayout.startShimmer();

        adView.setAdListener(new BannerAdListener(shimmerLayout, bannerContainer, activity));

    }

}
