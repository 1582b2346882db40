/*
 * Adapts one owner object to three callback interfaces and casts it to a different type in each
 * method. The owner must therefore match the interface the instance is used through, or a
 * ClassCastException follows.
 */
package app.settings;

import android.content.Intent;

import com.zenlavo.evsano.photomixer.language.SettingLanguageActivity;

import app.ads.InterstitialAdManager;
import app.components.OptionalValue;
import app.deferred.AvailabilityCallback;
import app.deferred.DeferredValue;
import app.deferred.PendingValue;
import app.guard.DataGuard;
import app.provider.DataProvider;

public final class SettingsActionHandler
        implements InterstitialAdManager.DismissListener, DataGuard.Source, DeferredValue {
    public final Object owner;

    public SettingsActionHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void whenAvailable(AvailabilityCallback callback) {
        OptionalValue holder = (OptionalValue) owner;
        // While the delegate is still a PendingValue, the callback is also kept in
        // holder.callbacks. Either way the delegate is asked, and all of this happens under the
        // holder's lock.
        synchronized (holder) {
            if (holder.delegate instanceof PendingValue) {
                holder.callbacks.add(callback);
            }
            holder.delegate.whenAvailable(callback);
        }
    }

    @Override
    public final void onFinish() {
        SettingsFragment fragment = (SettingsFragment) owner;
        int defaultIndex = SettingsFragment.defaultIndex;
        fragment.startActivity(new Intent(fragment.requireContext(), SettingLanguageActivity.class));
    }

    @Override
    public final Object getData() {
        return ((DataProvider) owner).provide();
    }
}
