package i7;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK's info update request (obfuscated i7.k1): it reports success on the main looper. No network. */
public final class k1 implements Runnable {
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public k1(l1_2 client, Activity activity, ConsentRequestParameters parameters, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.success = success;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
