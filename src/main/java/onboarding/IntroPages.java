package onboarding;

import com.zenlavo.evsano.photomixer.R;

/**
 * The intro pages by type (types.ItemTypes.values(2)): imageOf gives the page's image, messageOf its
 * message.
 */
public final class IntroPages {
    private static final int[] IMAGES = {R.drawable.intro_1, R.drawable.intro_2};
    private static final int[] MESSAGES = {R.string.tv_intro_1, R.string.tv_intro_2};

    public static int imageOf(int type) {
        return IMAGES[type - 1];
    }

    public static int messageOf(int type) {
        return MESSAGES[type - 1];
    }
}
