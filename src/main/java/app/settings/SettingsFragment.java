/*
 * Shows the settings screen. It builds a view binding by hand, then shows the flag of the saved
 * language, wires the language, policy, share, rate and more rows to click handlers, and loads a
 * native ad slot. onCreateView must complete before onViewCreated, since onViewCreated reads every
 * binding field it uses.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zenlavo.evsano.photomixer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ads.NativeAdLoader;

import adbinding.NativeAdsBinding;

import app.bindings.FragmentSettingsBinding;

import app.callbacks.ClickHandler;
import app.callbacks.SwitchingClickListener3;
import app.callbacks.ViewClickListener;
import app.background.ActionClickListener;

import views.ViewFinder;

import app.language.Language;

import app.evsano.util.Prefs;

/**
 * binding is set in onCreateView and cleared in onDestroyView. onViewCreated dereferences it, so it
 * must run between those two calls.
 */
public class SettingsFragment extends Fragment {
   public static final int defaultIndex;
   public FragmentSettingsBinding binding;

   static {
      defaultIndex = 0;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // This is the language code saved under key_language, or "en" when nothing is stored.
      String languageCode = Prefs.preferences.getString("key_language", "en");
      // Glide requests made through this manager follow the fragment's lifecycle.
      RequestManager requestBuilder = Glide.with(this);
      // The English flag stays as the fallback when no Language entry has the saved code, for
      // example an unknown code.
      int flagResId = R.drawable.ic_flag_english;

      // The linear scan stops at the first matching code, so duplicate codes resolve to the
      // earlier enum constant.
      for(Language language : Language.values()) {
         if (language.code.equals(languageCode)) {
            flagResId = language.flagResId;
            break;
         }
      }

      RequestBuilder flagRequest = requestBuilder.load(flagResId);
      // circleCrop shapes the flag into a circle before it is set on imgFlag.
      RequestBuilder glideRequest = (RequestBuilder)flagRequest.circleCrop();
      glideRequest.into((ImageView)binding.imgFlag);
      ((TextView)binding.tvLanguage).setOnClickListener(new SwitchingClickListener3(4, this));
      ((TextView)binding.tvPolicy).setOnClickListener(new ClickHandler(3, this));
      ((TextView)binding.tvShare).setOnClickListener(new ActionClickListener(2, this));
      ((TextView)binding.tvRate).setOnClickListener(new background.ui.ClickHandler(1, this));
      ((TextView)binding.tvMore).setOnClickListener(new ViewClickListener(3, this));
      // Loads a native ad into the root of the included nativeAds layout, tagged with the
      // screen_setting placement string.
      NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(this.requireActivity(), binding.nativeAds.root, "screen_setting");
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View root = inflater.inflate(R.layout.fragment_settings, container, false);
      // missingId always holds the ID about to be looked up, so when a lookup fails the exception
      // below names that view.
      int missingId = R.id.imgFlag;
      ImageView imgFlag = (ImageView)ViewFinder.findChildViewById(R.id.imgFlag, root);
      if (imgFlag != null) {
         missingId = R.id.nativeAds;
         View nativeAdsView = ViewFinder.findChildViewById(R.id.nativeAds, root);
         if (nativeAdsView != null) {
            NativeAdsBinding nativeAdsBinding = NativeAdsBinding.bind(nativeAdsView);
            missingId = R.id.toolbar;
            // The toolbar must exist, but it is not kept in the binding.
            if (((Toolbar)ViewFinder.findChildViewById(R.id.toolbar, root)) != null) {
               missingId = R.id.tvGeneral;
               TextView tvGeneral = (TextView)ViewFinder.findChildViewById(R.id.tvGeneral, root);
               if (tvGeneral != null) {
                  missingId = R.id.tvLanguage;
                  TextView tvLanguage = (TextView)ViewFinder.findChildViewById(R.id.tvLanguage, root);
                  if (tvLanguage != null) {
                     missingId = R.id.tvMore;
                     TextView tvMore = (TextView)ViewFinder.findChildViewById(R.id.tvMore, root);
                     if (tvMore != null) {
                        missingId = R.id.tvPolicy;
                        TextView tvPolicy = (TextView)ViewFinder.findChildViewById(R.id.tvPolicy, root);
                        if (tvPolicy != null) {
                           missingId = R.id.tvRate;
                           TextView tvRate = (TextView)ViewFinder.findChildViewById(R.id.tvRate, root);
                           if (tvRate != null) {
                              missingId = R.id.tvShare;
                              TextView tvShare = (TextView)ViewFinder.findChildViewById(R.id.tvShare, root);
                              if (tvShare != null) {
                                 // The root is cast to ConstraintLayout, so the top-level element
                                 // of the layout must be one.
                                 this.binding = new FragmentSettingsBinding(
                                         (ConstraintLayout)root,
                                         imgFlag,
                                         nativeAdsBinding,
                                         tvGeneral,
                                         tvLanguage,
                                         tvMore,
                                         tvPolicy,
                                         tvRate,
                                         tvShare
                                 );
                                 return root;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, if tvRate is absent, missingId is
      // R.id.tvRate and the message ends with that ID's full resource name.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
