package com.zenlafen.plume.util

import android.view.View
import io.reactivex.Observable

/**
 * A card that hides and shows in step with another card (its entangled view): it tells
 * whether it is animating, and emits when an animation ends, so the other can wait for it
 * before it moves.
 */
interface EntangledView {
    fun getView(): View?
    fun isAnimating(): Boolean
    fun getAnimationProgressObservable(): Observable<Any>
    fun hide()
    fun show()
}
