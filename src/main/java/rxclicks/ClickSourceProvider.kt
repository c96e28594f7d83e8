package rxclicks

import android.view.View
import io.reactivex.Observable

/** Turns a view's clicks into an Observable. */
object ClickSourceProvider {

    /**
     * Emits the view on each click while subscribed. Only one listener is set on the view, so a
     * later subscription replaces an earlier one; disposing removes the listener.
     */
    @JvmStatic
    fun clicks(view: View): Observable<Any> = Observable.create { emitter ->
        view.setOnClickListener { if (!emitter.isDisposed) emitter.onNext(it) }
        emitter.setCancellable { view.setOnClickListener(null) }
    }
}
