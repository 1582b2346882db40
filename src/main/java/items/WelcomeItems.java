package items;

import com.zenlavo.evsano.photomixer.R;

/**
 * The welcome screen's categories by type (types.ItemTypes.values(7)): iconOf gives the icon,
 * titleOf the name, nameOf the name logged with select_category.
 */
public final class WelcomeItems {
    private static final int[] ICONS = {R.drawable.ic_ct_halloween, R.drawable.ic_ct_christmas,
            R.drawable.ic_ct_natural, R.drawable.ic_ct_beach, R.drawable.ic_ct_mountain, R.drawable.ic_ct_city,
            R.drawable.ic_ct_new_year};
    private static final int[] NAMES = {R.string.tv_halloween, R.string.tv_christmas, R.string.tv_natural,
            R.string.tv_beach, R.string.tv_mountain, R.string.tv_city, R.string.tv_new_year};
    private static final String[] KEYS = {"HALLOWEEN", "CHRISTMAS", "NATURAL", "BEACH", "MOUNTAIN", "CITY",
            "NEW_YEAR"};

    public static int iconOf(int type) {
        return ICONS[type - 1];
    }

    public static int titleOf(int type) {
        return NAMES[type - 1];
    }

    public static String nameOf(int type) {
        return KEYS[type - 1];
    }
}
