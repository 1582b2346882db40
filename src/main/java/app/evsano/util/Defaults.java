/*
 * Holds one int constant, ZERO, equal to 0.
 */
package app.evsano.util;

import java.util.ArrayList;

public final class Defaults {
    public static final int
            ZERO = 0;

    static {
        new ArrayList<>();
    }
}
