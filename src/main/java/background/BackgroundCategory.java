package background;

import android.util.Pair;

import com.zenlavo.evsano.photomixer.R;

import java.util.ArrayList;

/**
 * The backgrounds of each app.background.Category, in the same order, so a category position is
 * also an ordinal here. Each item is (drawable id, locked); a locked one needs a rewarded ad.
 * ALL holds every other category's items.
 */
public enum BackgroundCategory {
    ALL(),
    HOT_BACKGROUND(R.drawable.hot_1, R.drawable.hot_2, R.drawable.hot_3, R.drawable.hot_4, R.drawable.hot_5),
    HALLOWEEN(R.drawable.halloween_1, R.drawable.halloween_2, R.drawable.halloween_3, R.drawable.halloween_4, R.drawable.halloween_5),
    CHRISTMAS(R.drawable.christmas_1, R.drawable.christmas_2, R.drawable.christmas_3, R.drawable.christmas_4, R.drawable.christmas_5),
    NATURAL(R.drawable.natural_1, R.drawable.natural_2, R.drawable.natural_3, R.drawable.natural_4, R.drawable.natural_5),
    BEACH(R.drawable.beach_1, R.drawable.beach_2, R.drawable.beach_3, R.drawable.beach_4, R.drawable.beach_5),
    MOUNTAIN(R.drawable.mountain_1, R.drawable.mountain_2, R.drawable.mountain_3, R.drawable.mountain_4, R.drawable.mountain_5),
    CITY(R.drawable.city_1, R.drawable.city_2, R.drawable.city_3, R.drawable.city_4, R.drawable.city_5),
    NEW_YEAR(R.drawable.new_year_1, R.drawable.new_year_2, R.drawable.new_year_3, R.drawable.new_year_4, R.drawable.new_year_5);

    /** The first three of a category are free, the rest locked. */
    public static final int FREE_COUNT = 3;

    public final ArrayList<Pair<Integer, Boolean>> items = new ArrayList<>();

    BackgroundCategory(int... drawables) {
        for (int i = 0; i < drawables.length; i++) {
            items.add(new Pair<>(drawables[i], i >= FREE_COUNT));
        }
    }

    static {
        for (BackgroundCategory category : values()) {
            if (category != ALL) {
                ALL.items.addAll(category.items);
            }
        }
    }
}
