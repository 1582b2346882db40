package com.zenlavo.evsano.photomixer.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import base.BaseActivity;
import app.evsano.util.AppConfig;

import com.zenlavo.evsano.photomixer.R;

/**
 * Shows the page at AppConfig.privacyPolicyUrl in a WebView with JavaScript enabled.
 */
public class ExclusiveBlender_WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new UrlHandlerWebClient());

        webView.loadUrl(AppConfig.privacyPolicyUrl);

    }

    /**
     * Finishes directly, so Back never steps through the WebView history.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    public final class UrlHandlerWebClient extends WebViewClient {
        /**
         * http and https links load in this WebView (return false). Any other scheme is handed to
         * another app through ACTION_VIEW, when one handles it.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Non-web links are handed to other apps
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    ExclusiveBlender_WebActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles the scheme, so the tap does nothing.
                }
                return true;
            } else {
                return false;
            }
        }

        /**
         * Each load error is shown to the user as a short toast with its description.
         */
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(ExclusiveBlender_WebActivity.this, description, Toast.LENGTH_SHORT).show();
        }
    }
}
