package com.mesh.app.view

import android.view.View
import io.reactivex.Observable

/**
 * A card that slides in and out in step with another card (its entangled view): it tells whether
 * its own slide runs, and emits when a slide ends, so the other can wait for it.
 */
interface EntangledView {
    val animationProgressObservable: Observable<Any>
    fun isAnimationInProgress(): Boolean
    val view: View?
}
