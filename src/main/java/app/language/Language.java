/*
 * Lists each offered language with its locale code, flag drawable and name string.
 */
package app.language;

import com.zenlavo.evsano.photomixer.R;

/**
 * The languages that the app offers, saved under key_language by their code.
 */
public enum Language {
    /**
     * The code is what gets stored and turned into a Locale, so it must stay a valid language tag;
     * ENGLISH's "en" matches BaseActivity's default.
     */
    ENGLISH("en", R.drawable.ic_flag_english, R.string.lang_english),
    SPANISH("es", R.drawable.ic_flag_spanish, R.string.lang_spanish),
    FRENCH("fr", R.drawable.ic_flag_french, R.string.lang_french),
    GERMAN("de", R.drawable.ic_flag_german, R.string.lang_german),
    PORTUGUESE("pt", R.drawable.ic_flag_portuguese, R.string.lang_portuguese);

    public final String code;
    public final int flagResId;
    public final int nameResId;

    Language(String code, int flagResId, int nameResId) {
        this.code = code;
        this.flagResId = flagResId;
        this.nameResId = nameResId;
    }
}
