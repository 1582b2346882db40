/*
 * Listener that BannerAdLoader attaches to each banner it creates. Clicks raise the same
 * "Ads_Open" click counter that gates later banner loads and log the new count to Firebase
 * Analytics. When loading ends, the shimmer placeholder is stopped and hidden; after a failure the
 * banner container is hidden as well, so no empty slot remains.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Banner ad listener: counts clicks and hides the shimmer once loading ends.
 */
public final class BannerAdListener extends AdListener {
    public final ShimmerFrameLayout shimmer;
    public final LinearLayout container;
    public final Activity activity;


    public BannerAdListener(ShimmerFrameLayout shimmer, LinearLayout container, Activity activity) {
        super();
        this.shimmer = shimmer;
        this.container = container;
        this.activity = activity;
    }


    @Override
    public final void onAdClicked() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        SharedPreferences preferences = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE);

        // A missing key counts as 0, so the first click stores 1.
        int currentClickCount = preferences.getInt("number_click_ads_to_limit", 0);
        preferences.edit().putInt("number_click_ads_to_limit", currentClickCount + 1).apply();

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(context)");
        Bundle bundle = new Bundle();
        // Because apply() updates the in-memory preferences at once, this reads the incremented
        // value.
        bundle.putInt("number_click_ads_to_limit", activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0));

        analytics.logEvent("admob_ad_click", bundle);

    }


    /**
     * Hide shimmer effect and the banner container.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {

        shimmer.setVisibility(View.GONE);
        shimmer.stopShimmer();
        // After a failure the container is collapsed, as it holds only an AdView with nothing to
        // show.
        container.setVisibility(View.GONE);

    }

    /**
     * Hide shimmer effect.
     */
    @Override
    public final void onAdLoaded() {

        // The container stays visible here because it now holds the loaded banner.
        shimmer.setVisibility(View.GONE);
        shimmer.stopShimmer();

    }

}
