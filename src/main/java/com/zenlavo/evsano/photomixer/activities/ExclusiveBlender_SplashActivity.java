/*
 * Shows the launch screen and starts two asynchronous flows that do not wait for each other. In
 * one, Firebase Remote Config gets defaults from a bundled XML file and is fetched. In the other,
 * user consent is requested before the interstitial ad manager is initialized. onCreate first
 * checks that the launcher layout holds all four required views and throws if one is missing,
 * because the binding and the rest of the setup need them. The fetch's completion goes to an
 * ActivityActionHandler tied to this activity. Both consent listeners get the same
 * SplashAdCallback. The app name is painted with a two-colour gradient.
 */
package com.zenlavo.evsano.photomixer.activities;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import views.ViewFinder;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.t0_2;

import app.ads.ConsentFlowCallback;
import app.ads.ConsentUpdateFailureListener;
import app.ads.InterstitialAdManager;
import base.BaseActivity;
import app.callbacks.ActivityActionHandler;
import app.callbacks.ExposureStartTask;
import app.callbacks.SplashAdCallback;
import databinding.LauncherBinding;

import com.zenlavo.evsano.photomixer.R;
import com.google.android.gms.internal.ads.y_2;

import f9.r_2;

import i7.h1_2;
import i7.k1;
import i7.l1_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ja.g_2;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ExclusiveBlender_SplashActivity extends BaseActivity {
    public LauncherBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before any content is
        // set, which is why this runs before super.onCreate and setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_launcher, null, false);
        // Id of the first required child view that is missing from the layout
        int missingId = R.id.imageView;
        // The checks run in a fixed order, and missingId always holds the id being checked, so the
        // exception names the first absent view. For example, with imageView and progressBar found
        // but tvAction absent, the message names tvAction.
        if (ViewFinder.findChildViewById(R.id.imageView, root) != null) {
            missingId = R.id.progressBar;
            if (ViewFinder.findChildViewById(R.id.progressBar, root) != null) {
                missingId = R.id.tvAction;
                if (ViewFinder.findChildViewById(R.id.tvAction, root) != null) {
                    missingId = R.id.tvAppName;
                    TextView appNameView = (TextView) ViewFinder.findChildViewById(R.id.tvAppName, root);
                    if (appNameView != null) {
                        // The layout's root is expected to be a ConstraintLayout. The binding
                        // keeps the root and the app name view used for the gradient below.
                        ConstraintLayout layout = (ConstraintLayout) root;
                        this.binding = new LauncherBinding(layout, appNameView);
                        setContentView(layout);
                        r_2 executor = r_2.INSTANCE;
                        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                        settingsBuilder.a = 0L;
                        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
                        // The Task from Tasks.call is not kept, so nothing below waits for the
                        // settings update.
                        Tasks.call(remoteConfig.c, new ia.d_2(remoteConfig, remoteConfigSettings));
                        Context context = remoteConfig.a;

                        // Read the remote config defaults from the bundled XML resource
                        HashMap<String, String> defaults = new HashMap<>();
                        try {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                                String key = null;
                                String tagName = null;
                                String value = null;
                                // Walks the parser events until END_DOCUMENT (1). START_TAG (2)
                                // records the tag name, TEXT (4) under key or value stores that
                                // text, and END_TAG (3) of entry commits the pair. Any other end
                                // tag clears the name, so whitespace text between tags is ignored.
                                // For example, <entry><key>k</key><value>v</value></entry> adds k
                                // mapped to v.
                                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                                    if (eventType == 2) {
                                        tagName = xml.getName();
                                    } else if (eventType != 3) {
                                        if (eventType == 4 && tagName != null) {
                                            // 0 for a "key" tag, 1 for a "value" tag, -1 otherwise
                                            int tagIndex = -1;
                                            // The hash comparison narrows the name and equals
                                            // confirms it, so a different name that happens to
                                            // share a hash still gets -1.
                                            int hashCode = tagName.hashCode();
                                            if (hashCode != 106079) {
                                                if (hashCode == 111972721 && tagName.equals("value")) {
                                                    tagIndex = 1;
                                                }
                                            } else if (tagName.equals("key")) {
                                                tagIndex = 0;
                                            }
                                            if (tagIndex == 0) {
                                                key = xml.getText();
                                            } else if (tagIndex != 1) {
                                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                            } else {
                                                value = xml.getText();
                                            }
                                        }
                                    } else if (xml.getName().equals("entry")) {
                                        // An entry missing either part is skipped with a warning.
                                        // Resetting all three fields stops a value from one entry
                                        // being paired with a key from the next.
                                        if (key == null || value == null) {
                                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                        } else {
                                            defaults.put(key, value);
                                        }
                                        tagName = null;
                                        key = null;
                                        value = null;
                                    } else {
                                        tagName = null;
                                    }
                                }
                            } else {
                                // Without resources the map stays empty, and the empty defaults
                                // are still passed on below.
                                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                            }
                        } catch (XmlPullParserException | IOException e) {
                            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                        }
                        ja.f_2 updatedConfigs = null;
                        try {
                            // The defaults map becomes a JSONObject. If that throws,
                            // updatedConfigs stays null and no defaults are stored.
                            updatedConfigs = new ja.f_2(new JSONObject(defaults), ja.f_2.g, new JSONArray(), new JSONObject(), 0L);
                        } catch (JSONException e2) {
                            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
                            Tasks.forResult(null);
                        }
                        if (updatedConfigs != null) {
                            remoteConfig.f.d(updatedConfigs).onSuccessTask(executor, new t0_2());
                        }

                        // Fetch the remote config and activate it once the fetch completes
                        com.google.firebase.remoteconfig.internal.b_2 configFetchHandler = remoteConfig.g;
                        com.google.firebase.remoteconfig.internal.c_2 fetchTimeout = configFetchHandler.g;
                        long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.i;
                        // The interval is read under the minimum_fetch_interval_in_seconds key,
                        // with defaultInterval passed as the fallback.
                        long minimumFetchInterval = fetchTimeout.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
                        // A new map is made so the added fetch-type header stays local to this
                        // fetch and does not change the handler's own map.
                        HashMap<String, String> headers = new HashMap<>(configFetchHandler.h);
                        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                        Task cachedConfigsTask = configFetchHandler.e.b();
                        g_2 fetchContinuation = new g_2(configFetchHandler, minimumFetchInterval, headers);
                        Task fetchTask = cachedConfigsTask.continueWithTask(configFetchHandler.c, fetchContinuation).onSuccessTask(executor, new y_2());
                        // addOnCompleteListener with an Activity is scoped to that activity, so
                        // the handler is removed when it stops and does not fire on a closed
                        // splash screen.
                        fetchTask.onSuccessTask(remoteConfig.c, new ExposureStartTask(remoteConfig)).addOnCompleteListener(this, new ActivityActionHandler(this));

                        // The gradient runs from (0,0) to (text width, text size), and CLAMP keeps
                        // the end colour past that point. For example, a name 300 px wide at a 48
                        // px text size spans the diagonal to (300, 48), so a longer name stretches
                        // the gradient.
                        int start = Color.parseColor("#005BEA");
                        int end = Color.parseColor("#00C6FB");
                        float width = this.binding.tvAppName.getPaint().measureText(this.binding.tvAppName.getText().toString());
                        float textSize = this.binding.tvAppName.getTextSize();
                        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, width, textSize, new int[]{start, end}, (float[]) null, Shader.TileMode.CLAMP);
                        this.binding.tvAppName.getPaint().setShader(linearGradient);

                        // Gather user consent before the ads are initialized
                        InterstitialAdManager instance = InterstitialAdManager.SingletonHolder.instance;
                        Application application = getApplication();
                        SplashAdCallback splashAdCallback = new SplashAdCallback(this);
                        instance.isInitialized.set(false);
                        new ConsentDebugSettings.Builder(this).build();
                        ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
                        parametersBuilder.a = false;
                        ConsentRequestParameters requestParameters = new ConsentRequestParameters(parametersBuilder);
                        h1_2 consentInformation = i7.a_2.a(this).b();
                        // Both listeners get the same manager, application and SplashAdCallback,
                        // so the splash callback is available whichever listener the request ends
                        // in.
                        ConsentFlowCallback adManagerCallback = new ConsentFlowCallback(this, consentInformation, instance, application, splashAdCallback);
                        ConsentUpdateFailureListener adManagerCallback2 = new ConsentUpdateFailureListener(instance, application, splashAdCallback);
                        synchronized (consentInformation.c) {
                            consentInformation.d = true;
                        }
                        l1_2 consentClient = consentInformation.b;
                        // execute hands the request off, so onCreate does not wait for it to
                        // finish; the two listeners travel with it.
                        consentClient.c.execute(new k1(consentClient, this, requestParameters, adManagerCallback, adManagerCallback2));
                        // canRequestAds reflects consent already stored from an earlier run. A
                        // returning user's ads therefore start initializing here without waiting
                        // for the update that was just queued.
                        if (consentInformation.canRequestAds()) {
                            instance.initialize(application, true, true, splashAdCallback);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is absent. The message carries its full resource name,
        // in the form package:id/tvAction.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
