package executor

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** A use case that answers once, with no input. */
interface SingleUseCase<RESULT : Any> {
    fun execute(): Maybe<RESULT>
}

/** A use case that takes an input and answers nothing. */
interface CompletableUseCase<PARAM> {
    fun execute(param: PARAM): Completable
}

/** A use case that takes an input and answers once. */
interface ResultUseCase<PARAM, RESULT : Any> {
    fun execute(param: PARAM): Single<RESULT>
}

/**
 * Runs use cases off the main thread and hands their results to the main thread. Errors go to the
 * given handler, or are dropped where the caller gives none.
 */
class UseCaseExecutor {

    private val disposables = CompositeDisposable()

    fun <RESULT : Any> executeSingle(
        useCase: SingleUseCase<RESULT>,
        onSuccess: (RESULT) -> Unit,
        onError: (Throwable) -> Unit = {},
    ) {
        disposables.add(
            useCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
        )
    }

    /** Like executeSingle, for callers that always handle the failure. */
    fun <RESULT : Any> executeChecked(
        useCase: SingleUseCase<RESULT>,
        onSuccess: (RESULT) -> Unit,
        onError: (Throwable) -> Unit,
    ) = executeSingle(useCase, onSuccess, onError)

    /** Like executeSingle, for callers that drop the failure. */
    fun <RESULT : Any> execute(useCase: SingleUseCase<RESULT>, onSuccess: (RESULT) -> Unit) = executeSingle(useCase, onSuccess)

    fun <PARAM> execute(useCase: CompletableUseCase<PARAM>, param: PARAM) {
        disposables.add(
            useCase.execute(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }

    fun <PARAM, RESULT : Any> execute(
        useCase: ResultUseCase<PARAM, RESULT>,
        param: PARAM,
        onResult: (RESULT) -> Unit,
    ) {
        disposables.add(
            useCase.execute(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, {})
        )
    }

    fun dispose() {
        disposables.clear()
    }
}
