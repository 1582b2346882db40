/*
 * Fills a NativeAdView with the assets of a freshly loaded native ad and then puts the ad card on
 * screen. Headline, body, call to action and icon are bound to views found by id in adView. Each
 * optional asset shows its view when present, and hides it as INVISIBLE when absent, so the view
 * keeps its layout space. After binding, the card replaces the contents of frameLayout. The
 * shimmer placeholder then follows whether the owner's AdLoader is still loading, unless the
 * activity is already destroyed.
 */
package app.ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenlavo.evsano.photomixer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.e00;
import com.google.android.gms.internal.ads.f00;

/**
 * The fields hold the views and owner captured when the load was requested. They are used only
 * when the ad arrives.
 */
public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader owner;
    public final NativeAdView adView;
    public final FrameLayout frameLayout;
    public final View cardView;
    public final Activity activity;
    public final ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public final void onNativeAdLoaded(f00 nativeAdValue) {
        // Each captured reference is checked before any view is touched, so a null fails here with
        // an exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.adView, "$adView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.frameLayout, "$frameLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.cardView, "$cardView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.shimmerFrameLayout, "$shimmerFrameLayout");

        NativeAdView adView = this.adView;
        // Registers the asset views with adView, so the getters below return them. No price,
        // store, star-rating or advertiser view is registered here, so those blocks change a view
        // only if adView already had one; otherwise the getter gives null and the block is
        // skipped.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.mediaView);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.tvTitleAds));
        adView.setBodyView(adView.findViewById(R.id.tvMessageAds));
        adView.setCallToActionView(adView.findViewById(R.id.tvOpenAds));
        adView.setIconView(adView.findViewById(R.id.imgIcon));
        View view = adView.getHeadlineView();
        if (view != null) {
            // The registered headline view must be a TextView, or the cast throws
            // ClassCastException. The same holds for body, call to action, price, store and
            // advertiser.
            TextView headlineView = (TextView) view;
            headlineView.setText((CharSequence) nativeAdValue.getHeadline());
        }

        if (nativeAdValue.getBody() == null) {
            view = adView.getBodyView();
            if (view != null) {
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view = adView.getBodyView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            view = adView.getBodyView();
            if (view != null) {
                TextView bodyView = (TextView) view;
                bodyView.setText((CharSequence) nativeAdValue.getBody());
            }
        }

        if (nativeAdValue.getCallToAction() == null) {
            view = adView.getCallToActionView();
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view = adView.getCallToActionView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            view = adView.getCallToActionView();
            if (view != null) {
                TextView ctv = (TextView) view;
                ctv.setText((CharSequence) nativeAdValue.getCallToAction());
            }
        }

        e00 icon = nativeAdValue.c;
        if (icon == null) {
            view = adView.getIconView();
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view = adView.getIconView();
            if (view != null) {
                ImageView iconView = (ImageView) view;
                iconView.setImageDrawable(icon != null ? icon.b : null);
            }

            view = adView.getIconView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        if (nativeAdValue.getPrice() == null) {
            view = adView.getPriceView();
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view = adView.getPriceView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            view = adView.getPriceView();
            if (view != null) {
                TextView priceView = (TextView) view;
                priceView.setText((CharSequence) nativeAdValue.getPrice());
            }
        }

        if (nativeAdValue.getStore() == null) {
            view = adView.getStoreView();
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view = adView.getStoreView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            view = adView.getStoreView();
            if (view != null) {
                TextView storeView = (TextView) view;
                storeView.setText((CharSequence) nativeAdValue.getStore());
            }
        }

        if (nativeAdValue.getStarRating() == null) {
            view = adView.getStarRatingView();
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            // The rating comes as a Double and is narrowed to float for RatingBar.setRating.
            Double ratingDouble = nativeAdValue.getStarRating();
            if (ratingDouble != null) {
                view = adView.getStarRatingView();
                if (view != null) {
                    RatingBar ratingBar = (RatingBar) view;
                    ratingBar.setRating((float) ratingDouble.doubleValue());
                }
            }

            view = adView.getStarRatingView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        if (nativeAdValue.getAdvertiser() == null) {
            view = adView.getAdvertiserView();
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view = adView.getAdvertiserView();
            if (view != null) {
                TextView advertizerView = (TextView) view;
                advertizerView.setText((CharSequence) nativeAdValue.getAdvertiser());
            }

            view = adView.getAdvertiserView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        // Called only after every asset view is registered and filled, so adView is bound to the
        // ad with its final views.
        adView.setNativeAd(nativeAdValue);
        // Clears whatever frameLayout held before, so only one card is shown.
        this.frameLayout.removeAllViews();
        this.frameLayout.addView(this.cardView);
        // If the activity was destroyed while loading, the ad is released with destroy(), and the
        // shimmer is left as it was.
        if (this.activity.isDestroyed()) {
            nativeAdValue.destroy();
        } else {
            // If owner never set nativeAd, this throws UninitializedPropertyAccessException naming
            // adLoader. The throw null after it is never reached.
            AdLoader adLoader = this.owner.nativeAd;
            if (adLoader == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adLoader");
                throw null;
            }

            // Keep the shimmer running while more ads are still loading
            boolean isLoading;
            try {
                // If the loading check throws RemoteException, it is logged and taken as not
                // loading, so the shimmer is hidden and stopped.
                isLoading = adLoader.c.f();
            } catch (RemoteException e) {
                e6.j_2.h("Failed to check if ad is loading.", e);
                isLoading = false;
            }

            if (isLoading) {
                this.shimmerFrameLayout.setVisibility(View.VISIBLE);
                this.shimmerFrameLayout.startShimmer();
            } else {
                this.shimmerFrameLayout.setVisibility(View.GONE);
                this.shimmerFrameLayout.stopShimmer();
            }

        }
    }

    public NativeAdPopulator(NativeAdLoader owner, NativeAdView adView, FrameLayout frameLayout, View cardView, Activity activity, ShimmerFrameLayout shimmerFrameLayout) {
        this.owner = owner;
        this.adView = adView;
        this.frameLayout = frameLayout;
        this.cardView = cardView;
        this.activity = activity;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }


}
