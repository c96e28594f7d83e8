package rxwidget

import android.view.View
import android.widget.AdapterView
import io.reactivex.Observable

/** Events of adapter views (spinners, lists) as streams. */
object AdapterViewEvents {

    /** The position of each item the user (or the code) selects; the listener goes when the stream is disposed. */
    fun selections(view: AdapterView<*>): Observable<Int> = Observable.create { emitter ->
        view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                emitter.onNext(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        emitter.setCancellable { view.onItemSelectedListener = null }
    }
}
