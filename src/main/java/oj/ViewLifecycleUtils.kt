package oj

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner

/** Ties an observer to the lifecycle of the screen that shows a view. */
object ViewLifecycleUtils {

    /** [observer] follows the lifecycle of the screen [view] is in while the view is attached. */
    fun bindToViewLifecycle(view: View, observer: LifecycleObserver) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(observer)
            }
        })
    }
}
