package i7;

import com.google.android.ump.ConsentInformation;

/**
 * Stand-in for the consent SDK's ConsentInformation (obfuscated i7.h1_2): a is canRequestAds and
 * is always true; c the lock, d the request flag, b the client.
 */
public final class h1_2 implements ConsentInformation {
    public final Object c = new Object();
    public boolean d;
    public final l1_2 b = new l1_2();

    public final boolean canRequestAds() {
        return true;
    }
}
