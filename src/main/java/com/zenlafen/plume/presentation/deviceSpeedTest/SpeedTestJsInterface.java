/*
 * Forwards JavaScript callbacks from a web page into four RxJava streams. Each
 * @JavascriptInterface method pushes its string argument into its own PublishSubject, and the
 * getters expose them as Observables. PublishSubject keeps no history, so strings that arrive
 * before a subscription are lost.
 */
package com.zenlafen.plume.presentation.deviceSpeedTest;

import android.content.Context;
import android.webkit.JavascriptInterface;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SpeedTestJsInterface {
    public static final String JS_NAME = "appInterface";
    private Context context;
    private final PublishSubject<String> speedResultPublishSubject;
    private final PublishSubject<String> testStartPublishSubject;
    private final PublishSubject<String> testResultPublishSubject;
    private final PublishSubject<String> statusHandlerPublishSubject;

    public SpeedTestJsInterface(Context context) {
        this.context = context;
        this.speedResultPublishSubject = PublishSubject.create();
        this.testStartPublishSubject = PublishSubject.create();
        this.testResultPublishSubject = PublishSubject.create();
        this.statusHandlerPublishSubject = PublishSubject.create();
    }

    /**
     * Returned as Observable, so callers can subscribe but cannot emit.
     */
    public Observable<String> getSpeedResultPublishSubject() {
        return this.speedResultPublishSubject;
    }

    public Observable<String> getStatusHandlerPublishSubject() {
        return this.statusHandlerPublishSubject;
    }

    public Observable<String> getTestResultPublishSubject() {
        return this.testResultPublishSubject;
    }

    public Observable<String> getTestStartPublishSubject() {
        return this.testStartPublishSubject;
    }

    /**
     * WebView calls bridge methods on its own background thread, so subscribers receive items
     * there unless they switch schedulers.
     */
    @JavascriptInterface
    public void resultHandler(String str) {
        this.testResultPublishSubject.onNext(str);
    }

    @JavascriptInterface
    public void speedHandler(String str) {
        this.speedResultPublishSubject.onNext(str);
    }

    @JavascriptInterface
    public void startHandler(String str) {
        this.testStartPublishSubject.onNext(str);
    }

    @JavascriptInterface
    public void statusHandler(String str) {
        this.statusHandlerPublishSubject.onNext(str);
    }
}
