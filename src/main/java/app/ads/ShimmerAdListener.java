/*
 * Listens to native ad loading: it ends the shimmer placeholder once loading is over, whether the
 * load succeeded or failed, and counts each ad click. Each click raises the shared
 * number_click_ads_to_limit value, which NativeAdLoader and RewardedAdLoader compare against the
 * remote limit before loading, and the new value is logged to Firebase Analytics.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ShimmerAdListener extends AdListener {

    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;

    public ShimmerAdListener(ShimmerFrameLayout shimmerLayout, Activity activity) {
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // Success and failure both hide and stop the shimmer, so the placeholder does not go on
        // animating after loading ends.
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
    }

    @Override
    public final void onAdClicked() {
        // Count the click towards the limit and report it.
        Context context = activity;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE);
        // Example: a stored 2 becomes 3, and with a remote limit of 3 the next loadNativeAd call
        // returns early.
        int clicks = sharedPreferences.getInt("number_click_ads_to_limit", 0);
        sharedPreferences.edit().putInt("number_click_ads_to_limit", clicks + 1).apply();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Read back from preferences after apply, which updates the in-memory values at once, so
        // the logged value is normally the new count.
        bundle.putInt("number_click_ads_to_limit",
                context.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0));
        analytics.logEvent("admob_ad_click", bundle);
    }
}
