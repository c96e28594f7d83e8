/*
 * Shows a web page in an in-app WebView, with the title and address passed as intent extras. start
 * goes through startWithLogin with its flag off; with the flag on, onCreate adds HTTP Basic
 * authorization headers, built from the stored account username and password, to the first load.
 * JavaScript and DOM storage are enabled and caching is off. mailto and tel links are handed to
 * other apps, and every other link loads in the same WebView.
 */
package com.zenlafen.plume.presentation.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.zenlafen.plume.iguana.R;

import base.BaseAuthActivity;

import java.util.HashMap;
import java.util.Map;

import util.ContextUtils;

import okhttp3.Credentials;

@SuppressWarnings("deprecation")
@Deprecated
public class WebActivity extends BaseAuthActivity {
    public static final String TAG = "WebActivity";

    public static void start(Context context, String titleResource, String url) {
        startWithLogin(context, titleResource, url, false);
    }

    /** Opens [url] under the title, when there is a context to open it from. */
    public static void launch(Context context, String titleResource, String url) {
        if (context != null) {
            start(context, titleResource, url);
        }
    }

    /**
     * The extra keys set here must match the ones onCreate reads.
     */
    public static void startWithLogin(Context context, String titleResource, String url, boolean doStoreLogin) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("TITLE_EXTRA", titleResource);
        intent.putExtra("URL_EXTRA", url);
        intent.putExtra("DO_STORE_LOGIN", doStoreLogin);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // url is null if the activity was started without the extra.
        String url = getIntent().getStringExtra("URL_EXTRA");
        final String title = getIntent().getStringExtra("TITLE_EXTRA");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title and back-icon colour are applied only when the layout has a toolbar.
        if (toolbar != null) {
            toolbar.setTitle(title);
            ContextUtils.setHomeAsUpColor(this, getSupportActionBar(), R.color.back_icon);
        }

        Map<String, String> headers = new HashMap<>();
        // A missing extra counts as false, so no credentials are sent.
        if (getIntent().getBooleanExtra("DO_STORE_LOGIN", false)) {
            headers.put("WWW-Authenticate","Basic");
            // Credentials.basic joins username and password as "username:password", Base64-encodes
            // the result and prefixes "Basic ". accountPrefs is an inherited field.
            headers.put("authorization", Credentials.basic(accountPrefs.getUsername(),accountPrefs.getPassword()));
        }

        WebView webView = findViewById(R.id.webPage);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network rather than the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after each finished page, so the progress container is hidden after
                // the first load and stays hidden.
                View progressView = findViewById(R.id.progressContainer);
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                new StringBuilder().append("onReceivedError: ").append(errorCode).append(" - ").append(description)
                        .append(" - ").append(failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Override email and phone links to launch the appropriate app.
                if (url.startsWith("mailto:")) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    webView.reload();
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    webView.reload();
                    return true;
                } else {
                    // Handle all other links as normal.
                    webView.loadUrl(url);
                    // Returning true keeps the WebView from loading the link a second time, and
                    // this load carries no extra headers.
                    return true;
                }
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // getDescription exists only from API 23, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new StringBuilder().append("onReceivedError: ").append(error.getDescription());
                }
            }
        });
        // Only this first load sends the headers built above.
        webView.loadUrl(url, headers);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.web;
    }
}
