package login

import io.reactivex.disposables.CompositeDisposable

/** A presenter of a screen of [V]: it knows the screen while the screen's view lives. */
abstract class BasePresenter<V : Any> {

    protected var view: V? = null
        private set

    protected val disposables = CompositeDisposable()

    @Suppress("UNCHECKED_CAST")
    fun attach(screen: Any) {
        view = screen as V
        onAttached(screen)
    }

    /** The screen is known; its fields may be watched. */
    protected open fun onAttached(view: V) = Unit

    fun detach() {
        disposables.clear()
        view = null
    }
}
