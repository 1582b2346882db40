package t5;

import java.util.List;

/** Stand-in for Google Mobile Ads' RequestConfiguration (obfuscated t5.o_2). */
public final class o_2 {
    public final List<String> testDeviceIds;

    public o_2(List<String> testDeviceIds, int tagForUnderAgeOfConsent) {
        this.testDeviceIds = testDeviceIds;
    }
}
