/*
 * Bridges JavaScript in a WebView to the app. An instance registered under JS_NAME exposes three
 * page events, and each event calls the matching method of the WebStoreListener supplied at
 * construction.
 */
package com.zenlafen.plume.presentation.setUp.onboarding;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JsWebStoreInterface {

    public static final String JS_NAME = "appInterface";

    private WebStoreListener listener;
    private Context context;

    public JsWebStoreInterface(final Context context, final WebStoreListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @JavascriptInterface
    public void onBack()
    {
        listener.onBack2();
    }

    @JavascriptInterface
    public void onContinue()
    {
        listener.onContinue2();
    }

    @JavascriptInterface
    public void onOrderComplete()
    {
        listener.onOrderComplete2();
    }

    public interface WebStoreListener {
        void onOrderComplete2();

        void onContinue2();

        void onBack2();
    }
}
