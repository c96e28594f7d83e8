package wd

import android.widget.TextView
import io.reactivex.Observable

/** A text view's text as it changes, under the name the person screens call: [c_2.a]. */
object RxTextView {
    fun textChanges(view: TextView): Observable<CharSequence> = c_2.a(view)
}
