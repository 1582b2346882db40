package types;

/**
 * The item types of the intro pages and the welcome items: type i stands for the i-th item.
 */
public final class ItemTypes {

    /** The types 1..count, in order. */
    public static int[] values(int count) {
        int[] types = new int[count];
        for (int i = 0; i < count; i++) {
            types[i] = i + 1;
        }
        return types;
    }
}
