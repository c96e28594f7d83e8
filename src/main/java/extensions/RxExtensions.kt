package extensions

import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Subscribes on the main thread; an error is logged instead of crashing the app. */
fun <T> Observable<T>.subscribeSafely(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = { Log.w("subscribeSafely", it) },
): Disposable = observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)
