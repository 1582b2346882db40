/*
 * Collects four callbacks on one target. They are the welcome-to-permission step after an ad, the
 * error side of the blend screen's background load, a task continuation that either releases a
 * latch or finishes a remote-config activation, and a deferred-provider hook that stores a
 * component. Only then() reads kind. onFinish, accept and handle each cast target to a single
 * fixed type.
 */
package app.callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Intent;
import android.util.Log;

import app.ads.InterstitialAdManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.permission.FirstPermissionActivity;
import com.zenlavo.evsano.photomixer.activities.welcome.WelcomeActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

public final class TaskCallbackHandler
        implements io.reactivex.rxjava3.functions.Consumer,
        InterstitialAdManager.DismissListener,
        Deferred.DeferredHandler,
        Continuation
{
    public final Object target;
    /**
     * Used only by then(): 3 means target is a CountDownLatch, and any other value means a
     * FirebaseRemoteConfig.
     */
    public final int kind;

    public TaskCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;

        welcomeActivity.getClass();
        Intent intent = new Intent(welcomeActivity, FirstPermissionActivity.class);
        welcomeActivity.startActivity(intent);
        // The welcome screen is finished, so back from the permission screen does not return to
        // it.
        welcomeActivity.finish();
    }

    @Override
    public final void accept(Object obj) {
        ExclusiveBlender_ExposureActivity activity = (ExclusiveBlender_ExposureActivity) this.target;

        Throwable th = (Throwable) obj;
        // Every error gets the same fallback background, whatever its type. This is the error half
        // of the background load whose success half is ActivityActionHandler.accept.
        activity.iv.setBackgroundResource(ExclusiveBlender_BackgroundActivity.defaultBackgroundRes);
    }

    @Override
    public final Object then(Task task) {
        // Kind 3 counts the latch down and returns null whether or not the task succeeded. Every
        // other kind expects a FirebaseRemoteConfig target.
        switch (this.kind)
        {
            case 3: {
                CountDownLatch countDownLatch     = (CountDownLatch) this.target;
                ExecutorService executorService = k9.k0_2.a;

                // Any thread waiting on the latch is released once its count reaches zero. Because
                // the count goes down for failed tasks as well, a failure never leaves a waiter
                // blocked.
                countDownLatch.countDown();
                break;
            }

            default: {
                FirebaseRemoteConfig remoteConfig   = (FirebaseRemoteConfig) this.target;
                remoteConfig.getClass();

                boolean flag = false;
                if (task.isSuccessful()) {
                    ja.e activatedCache   = remoteConfig.d;
                    // d.c is replaced with an already-completed task while d's lock is held, so
                    // code locking d sees the swap whole.
                    synchronized (activatedCache) {
                        activatedCache.c = Tasks.forResult(null);
                    }
                    activatedCache.b.a();
                    // A successful task with a null result is logged as an error, yet the method
                    // still returns true.
                    if (task.getResult() != null) {
                        JSONArray experiments = ((ja.f_2) task.getResult()).d;
                        y8.c_2 abTesting = remoteConfig.b;
                        if (abTesting != null) { // Check for null before usage
                            // Parse and update failures are both logged and swallowed, so a bad
                            // experiments list does not turn the activation result into false.
                            try {
                                abTesting.c(FirebaseRemoteConfig.e(experiments));
                            } catch (JSONException e3) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e3);
                            } catch (y8.a_2 e4) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e4);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    flag = true;
                }

                // Boxed to Boolean as the continuation's result: true when the task succeeded,
                // false otherwise.
                return flag;
            }
        }
        // Reached only by kind 3, whose continuation result is null.
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        h9.c_2 nativeProvider   = (h9.c_2) this.target;
        nativeProvider.getClass();

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable) null);
        }

        h9.a_2 nativeComponent = (h9.a_2) provider.get();
        // provider.get() is called once, when the deferred dependency becomes available, and its
        // value is kept in b for later readers.
        nativeProvider.b.set(nativeComponent);
    }


}
