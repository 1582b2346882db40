/*
 * Background categories in the order they are shown. Each has an optional icon drawable and a
 * title string.
 */
package app.background;

import com.zenlavo.evsano.photomixer.R;

public enum Category {
    /**
     * ALL has no icon; CategoryAdapter hides the image view when iconRes is null.
     */
    ALL(null, R.string.all),
    HOT_BACKGROUND(R.drawable.ic_ct_hot_background, R.string.tv_hot_background),
    HALLOWEEN(R.drawable.ic_ct_halloween, R.string.tv_halloween),
    CHRISTMAS(R.drawable.ic_ct_christmas, R.string.tv_christmas),
    NATURAL(R.drawable.ic_ct_natural, R.string.tv_natural),
    BEACH(R.drawable.ic_ct_beach, R.string.tv_beach),
    MOUNTAIN(R.drawable.ic_ct_mountain, R.string.tv_mountain),
    CITY(R.drawable.ic_ct_city, R.string.tv_city),
    NEW_YEAR(R.drawable.ic_ct_new_year, R.string.tv_new_year);

    public final Integer iconRes;
    public final int titleRes;

    Category(Integer iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
