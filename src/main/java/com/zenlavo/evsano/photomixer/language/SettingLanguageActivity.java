/*
 * Adds one radio button for each Language constant to languageGroup and checks the one whose code
 * equals the saved key_language, which defaults to "en". Done turns the checked button's id back
 * into its constant, saves that code, sets the first_language flag, starts the next screen with
 * CLEAR_TOP and finishes this one.
 */
package com.zenlavo.evsano.photomixer.language;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;
import com.zenlavo.evsano.photomixer.activities.intro.IntroActivity;

import app.ads.NativeAdLoader;
import app.evsano.util.Prefs;
import app.language.Language;
import base.BaseActivity;
import databinding.ActivityLanguageBinding;

/**
 * Lists the languages; done saves the choice under key_language and goes on: to the intro on the
 * first run, else home, where the new screen shows in the chosen language.
 */
public class SettingLanguageActivity extends BaseActivity {
    public ActivityLanguageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String saved = Prefs.preferences.getString("key_language", "en");
        for (Language language : Language.values()) {
            RadioButton button = new RadioButton(this);
            // Ids are ordinal + 1 so that none is 0 or negative, and the done handler subtracts 1
            // to get the index back; for example, ordinal 2 gets id 3, and 3 − 1 picks
            // values()[2].
            button.setId(language.ordinal() + 1);
            button.setText(language.nameResId);
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(language.flagResId, 0, 0, 0);
            button.setCompoundDrawablePadding(24);
            // If the saved code matches no constant, no button starts out checked.
            button.setChecked(language.code.equals(saved));
            binding.languageGroup.addView(button);
        }
        binding.btnDone.setOnClickListener(view -> {
            Language language = Language.values()[binding.languageGroup.getCheckedRadioButtonId() - 1];
            // Read before setFlag below, so it reflects the state before this press; swapping the
            // two lines would always send the user home.
            boolean firstRun = !Prefs.getFlag("first_language");
            Prefs.preferences.edit().putString("key_language", language.code).apply();
            Prefs.setFlag("first_language");
            Intent intent = new Intent(this, firstRun ? IntroActivity.class : HomeActivity.class);
            // CLEAR_TOP removes any activities above the target if the target is already in the
            // task.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(this, null, "screen_language");
    }
}
