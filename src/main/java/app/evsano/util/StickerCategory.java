/*
 * Named sticker groups, each carrying a list of drawable resource ids listed in ascending sticker
 * number. All starts empty, while the six themed groups list 31, 15, 18, 20, 4 and 25 stickers,
 * 113 in total. The ids are fixed when the enum constants are built at class load. Each list is a
 * mutable ArrayList held by a single enum instance, so any change a caller makes to one is seen
 * everywhere for the life of the process.
 */
package app.evsano.util;

import com.zenlavo.evsano.photomixer.R;

import java.util.ArrayList;
import java.util.Arrays;

public enum StickerCategory {
    /**
     * All holds no ids here; its list stays empty until something adds to it.
     */
    All(new ArrayList<>()),

    /**
     * 31 Halloween stickers numbered 1 to 31, so index i holds sticker_halloween_(i+1), for
     * example index 0 is sticker_halloween_1.
     */
    Halloween(new ArrayList<>(Arrays.asList(
            R.drawable.sticker_halloween_1,
            R.drawable.sticker_halloween_2,
            R.drawable.sticker_halloween_3,
            R.drawable.sticker_halloween_4,
            R.drawable.sticker_halloween_5,
            R.drawable.sticker_halloween_6,
            R.drawable.sticker_halloween_7,
            R.drawable.sticker_halloween_8,
            R.drawable.sticker_halloween_9,
            R.drawable.sticker_halloween_10,
            R.drawable.sticker_halloween_11,
            R.drawable.sticker_halloween_12,
            R.drawable.sticker_halloween_13,
            R.drawable.sticker_halloween_14,
            R.drawable.sticker_halloween_15,
            R.drawable.sticker_halloween_16,
            R.drawable.sticker_halloween_17,
            R.drawable.sticker_halloween_18,
            R.drawable.sticker_halloween_19,
            R.drawable.sticker_halloween_20,
            R.drawable.sticker_halloween_21,
            R.drawable.sticker_halloween_22,
            R.drawable.sticker_halloween_23,
            R.drawable.sticker_halloween_24,
            R.drawable.sticker_halloween_25,
            R.drawable.sticker_halloween_26,
            R.drawable.sticker_halloween_27,
            R.drawable.sticker_halloween_28,
            R.drawable.sticker_halloween_29,
            R.drawable.sticker_halloween_30,
            R.drawable.sticker_halloween_31
    ))),

    /**
     * 15 birthday stickers; index 0 is sticker_birthday_1 and index 14 is sticker_birthday_15.
     */
    Birthday(new ArrayList<>(Arrays.asList(
            R.drawable.sticker_birthday_1,
            R.drawable.sticker_birthday_2,
            R.drawable.sticker_birthday_3,
            R.drawable.sticker_birthday_4,
            R.drawable.sticker_birthday_5,
            R.drawable.sticker_birthday_6,
            R.drawable.sticker_birthday_7,
            R.drawable.sticker_birthday_8,
            R.drawable.sticker_birthday_9,
            R.drawable.sticker_birthday_10,
            R.drawable.sticker_birthday_11,
            R.drawable.sticker_birthday_12,
            R.drawable.sticker_birthday_13,
            R.drawable.sticker_birthday_14,
            R.drawable.sticker_birthday_15
    ))),

    /**
     * 18 Christmas stickers in number order, at indexes 0 to 17.
     */
    Christmas(new ArrayList<>(Arrays.asList(
            R.drawable.sticker_christmas_1,
            R.drawable.sticker_christmas_2,
            R.drawable.sticker_christmas_3,
            R.drawable.sticker_christmas_4,
            R.drawable.sticker_christmas_5,
            R.drawable.sticker_christmas_6,
            R.drawable.sticker_christmas_7,
            R.drawable.sticker_christmas_8,
            R.drawable.sticker_christmas_9,
            R.drawable.sticker_christmas_10,
            R.drawable.sticker_christmas_11,
            R.drawable.sticker_christmas_12,
            R.drawable.sticker_christmas_13,
            R.drawable.sticker_christmas_14,
            R.drawable.sticker_christmas_15,
            R.drawable.sticker_christmas_16,
            R.drawable.sticker_christmas_17,
            R.drawable.sticker_christmas_18
    ))),

    /**
     * 20 emoji stickers, at indexes 0 to 19.
     */
    Emoji(new ArrayList<>(Arrays.asList(
            R.drawable.sticker_emoji_1,
            R.drawable.sticker_emoji_2,
            R.drawable.sticker_emoji_3,
            R.drawable.sticker_emoji_4,
            R.drawable.sticker_emoji_5,
            R.drawable.sticker_emoji_6,
            R.drawable.sticker_emoji_7,
            R.drawable.sticker_emoji_8,
            R.drawable.sticker_emoji_9,
            R.drawable.sticker_emoji_10,
            R.drawable.sticker_emoji_11,
            R.drawable.sticker_emoji_12,
            R.drawable.sticker_emoji_13,
            R.drawable.sticker_emoji_14,
            R.drawable.sticker_emoji_15,
            R.drawable.sticker_emoji_16,
            R.drawable.sticker_emoji_17,
            R.drawable.sticker_emoji_18,
            R.drawable.sticker_emoji_19,
            R.drawable.sticker_emoji_20
    ))),

    /**
     * Only 4 text stickers, the smallest themed group.
     */
    Text(new ArrayList<>(Arrays.asList(
            R.drawable.sticker_text_1,
            R.drawable.sticker_text_2,
            R.drawable.sticker_text_3,
            R.drawable.sticker_text_4
    ))),

    /**
     * 25 heart stickers, the second largest group after Halloween.
     */
    Heart(new ArrayList<>(Arrays.asList(
            R.drawable.sticker_heart_1,
            R.drawable.sticker_heart_2,
            R.drawable.sticker_heart_3,
            R.drawable.sticker_heart_4,
            R.drawable.sticker_heart_5,
            R.drawable.sticker_heart_6,
            R.drawable.sticker_heart_7,
            R.drawable.sticker_heart_8,
            R.drawable.sticker_heart_9,
            R.drawable.sticker_heart_10,
            R.drawable.sticker_heart_11,
            R.drawable.sticker_heart_12,
            R.drawable.sticker_heart_13,
            R.drawable.sticker_heart_14,
            R.drawable.sticker_heart_15,
            R.drawable.sticker_heart_16,
            R.drawable.sticker_heart_17,
            R.drawable.sticker_heart_18,
            R.drawable.sticker_heart_19,
            R.drawable.sticker_heart_20,
            R.drawable.sticker_heart_21,
            R.drawable.sticker_heart_22,
            R.drawable.sticker_heart_23,
            R.drawable.sticker_heart_24,
            R.drawable.sticker_heart_25
    )));

    /**
     * Boxed Integer ids; the reference is final but the list is not, so its contents can change.
     * Each Arrays.asList result is copied into a new ArrayList, which is what allows add and
     * remove.
     */
    public final ArrayList<Integer> stickerIds;

    /**
     * Enum constructors are private, so these seven constants are the only categories.
     */
    StickerCategory(ArrayList<Integer> stickerIds) {
        this.stickerIds = stickerIds;
    }
}
