package reactive

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Subscribes to the flowable with named handlers; an error with no [onError]
 * goes to RxJava's global error handler, as a plain subscribe does.
 */
fun <T : Any> Flowable<T>.subscribeBy(
    onError: ((Throwable) -> Unit)? = null,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {},
): Disposable = subscribe(
    { onNext(it) },
    if (onError == null) Functions.ON_ERROR_MISSING else Consumer { error -> onError(error) },
    { onComplete() },
)
