package com.zenlavo.evsano.photomixer.activities.intro;

import android.os.Bundle;

import app.ads.NativeAdLoader;
import app.ui.listeners.RouterClickListener;
import base.BaseActivity;
import databinding.ActivityIntroBinding;
import onboarding.IntroPagerAdapter;
import onboarding.PageChangeListener;

/**
 * The intro pages; Next moves on, and on the last page opens the welcome screen.
 */
public class IntroActivity extends BaseActivity {
    public ActivityIntroBinding binding;
    /** The page shown, kept by PageChangeListener and read by the Next button. */
    public int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setAdapter(new IntroPagerAdapter(this));
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
        binding.btnNext.setOnClickListener(new RouterClickListener(3, this));
        NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(this, null, "screen_intro");
    }
}
