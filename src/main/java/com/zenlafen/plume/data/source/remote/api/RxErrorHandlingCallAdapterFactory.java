/*
 * Wraps Retrofit's RxJava2 call adapters so that every Completable, Single, Observable or Maybe
 * they build reports translated errors and retries throttled requests. get asks the stock
 * RxJava2CallAdapterFactory for an adapter and wraps it together with the session and the polling
 * flag taken from the factory. adapt first maps each error through wrapException and only then
 * applies retryWhen, so the retry handler sees ThrottlingException and not the raw HttpException.
 * A 429 reply waits BACK_OFF_INTERVAL seconds and resubscribes, while any other error ends the
 * stream.
 */
package com.zenlafen.plume.data.source.remote.api;

import android.content.Intent;

import app.AppComponentHolder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenlafen.plume.data.model.entity.CallbackApiError;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import logging.Logger;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import session.AccountSession;

/**
 * Factory to that wraps retrofit errors into apiException, connnectionException, or AuthorizationException
 * and helps us to do error handling special for us such as handling of 401 status errors
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private static String TAG = "RxErrorHandlingCallAdapterFactory";
    private static final String UNKNOWN_ERROR = "UNKNOWN NETWORK FAILURE";

    /**
     * Seconds to wait after each 429 before resubscribing; no retry count is kept, so every
     * further 429 waits again.
     */
    private static final int BACK_OFF_INTERVAL = 3;

    private final RxJava2CallAdapterFactory original;
    private final AccountSession appPrefs;
    /**
     * When set, a 401 received while logged out becomes a PollingException instead of an
     * ApiException or unauthorized handling.
     */
    private final boolean enablePolling401s;

    private RxErrorHandlingCallAdapterFactory(AccountSession appPrefs, boolean enablePolling401s) {
        this.appPrefs = appPrefs;
        this.enablePolling401s = enablePolling401s;
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create(AccountSession appPrefs) {
        return new RxErrorHandlingCallAdapterFactory(appPrefs, false);
    }

    public static CallAdapter.Factory create(AccountSession appPrefs, boolean enablePolling401s) {
        return new RxErrorHandlingCallAdapterFactory(appPrefs, enablePolling401s);
    }

    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null here means the stock factory cannot adapt this return type, and returning null
        // lets Retrofit try its other factories.
        CallAdapter callAdapter = original.get(returnType, annotations, retrofit);
        if(callAdapter == null) {
            return null;
        }
        return new RxCallAdapterWrapper(retrofit, callAdapter, appPrefs, enablePolling401s);
    }

    @SuppressWarnings("unchecked")
    public static class RxCallAdapterWrapper implements CallAdapter {
        private final Retrofit retrofit;
        private final CallAdapter wrapped;
        private final AccountSession appPrefs;
        private final boolean enablePolling401s;

        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter wrapped, AccountSession appPrefs, boolean enablePolling401s) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
            this.appPrefs = appPrefs;
            this.enablePolling401s = enablePolling401s;
        }

        /**
         * A 401 is checked in a fixed order: logged in broadcasts ACTION_UNAUTHORIZED and gives
         * AuthorizationException, then polling gives PollingException, then a null token gives
         * ApiException built from the response. Only a logged-out 401 with polling off and a token
         * present reaches handleUnauthorized.
         */
        private Throwable wrapException(Throwable throwable) {
            if(throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                if(httpException.code() == 401) {
                    if (appPrefs.isLoggedIn()) {
                        Intent intent = new Intent();
                        intent.setAction(AccountSession.ACTION_UNAUTHORIZED);
                        AppComponentHolder.Companion.getInstance().sendBroadcast(intent);
                        return new AuthorizationException(httpException.response().message());
                    }
                    if(enablePolling401s) {
                        return new PollingException(httpException.response().message());
                    }
                    if(appPrefs.getToken() == null) {
                        CallbackApiError callbackApiError = CallbackApiError.newInstance(httpException.response());
                        return new ApiException(callbackApiError);
                    }
                    // after handing the 401 to the session, the error continues to the generic handling below
                    AppComponentHolder.Companion.getInstance().getAppComponent().authManager().handleUnauthorized();
                } else {
                    if(httpException.code() == 429) {
                        // Throttling errors skip Crashlytics; the retry handlers in adapt act on
                        // this type.
                        return new ThrottlingException(httpException.response().message());
                    }
                    CallbackApiError callbackApiError = CallbackApiError.newInstance(httpException.response());
                    // Every HTTP error other than 401 or 429 is reported to Crashlytics before
                    // being turned into an ApiException.
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    return new ApiException(callbackApiError);
                }
            }
            // Reached by non-HTTP errors and by a 401 that passed all three checks; an
            // HttpException is not an IOException, so such a 401 is recorded, logged and returned
            // unchanged below.
            if(throwable instanceof IOException) {
                // I/O failures become ConnectionException carrying only the message and are not
                // reported.
                return new ConnectionException(throwable.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(throwable);
            Logger.error(throwable, UNKNOWN_ERROR);
            return throwable;
        }

        /**
         * The four Rx types are tested in order, and each gets the same two steps: translate, then
         * retry on throttling.
         */
        @Override public Object adapt(Call call) {
            Object o = wrapped.adapt(call);
            if (o instanceof Completable) {
                return ((Completable) o)
                        .onErrorResumeNext((throwable) -> Completable.error(wrapException(throwable)))
                        .retryWhen(errors -> errors.flatMap(throwable -> {
                            // The timer emits once after the delay, and that emission makes
                            // retryWhen resubscribe to the adapted source; Flowable.error instead
                            // ends the stream with the translated error.
                            if (throwable instanceof ThrottlingException) {
                                return Flowable.timer(BACK_OFF_INTERVAL, TimeUnit.SECONDS)
                                        .map(tick -> true);
                            }
                            return Flowable.error(throwable);
                        }));
            }
            if (o instanceof Single) {
                return ((Single) o)
                        .onErrorResumeNext(throwable -> Single.error(wrapException((Throwable) throwable)))
                        .retryWhen(errors -> ((Flowable<Throwable>) errors).flatMap(e -> {
                            if (e instanceof ThrottlingException) {
                                return Flowable.timer(BACK_OFF_INTERVAL, TimeUnit.SECONDS)
                                        .map(tick -> true);
                            }
                            return Flowable.error(e);
                        }));
            }
            if (o instanceof Observable) {
                return ((Observable) o)
                        .onErrorResumeNext((Function<Throwable, ObservableSource>) throwable -> Observable.error(wrapException(throwable)))
                                .retryWhen(errors -> ((Observable<Throwable>) errors).flatMap(e -> {
                                    if (e instanceof ThrottlingException) {
                                        return Observable.timer(BACK_OFF_INTERVAL, TimeUnit.SECONDS)
                                                .map(tick -> true);
                                    }
                                    return Observable.error(e);
                                }));
            }
            if (o instanceof Maybe) {
                return ((Maybe) o)
                        .onErrorResumeNext((Function<Throwable, MaybeSource>) throwable -> Maybe.error(wrapException(throwable)))
                                .retryWhen(errors -> ((Flowable<Throwable>) errors).flatMap(e -> {
                                    if (e instanceof ThrottlingException) {
                                        // The timer's Long value is emitted as is, because any
                                        // emitted item triggers the resubscription.
                                        return Flowable.timer(BACK_OFF_INTERVAL, TimeUnit.SECONDS);
                                    }
                                    return Flowable.error(e);
                                }));
            }
            // Reached for any adapted type outside these four, for example a Flowable return type,
            // which the stock factory does adapt.
            throw new RuntimeException("Observable Type not supported");
        }

        @Override public Type responseType() {
            // Delegated so that Retrofit converts the response body exactly as for the unwrapped
            // adapter.
            return wrapped.responseType();
        }
    }
}
