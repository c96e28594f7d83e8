package com.zenlafen.plume.util

import android.view.View
import com.mesh.app.view.EntangledViewAnimator
import io.reactivex.subjects.Subject

/**
 * Slides an entangled card out below the screen or back in to its place, [offset] further away, and
 * tells [progress] when the slide is over (the onboarding cards' slide, [EntangledViewAnimator]).
 */
object AnimationUtils {

    fun animateHide(view: View, offset: Float, progress: Subject<Any>) = EntangledViewAnimator.hide(view, offset, progress)

    fun animateShow(view: View, offset: Float, progress: Subject<Any>) = EntangledViewAnimator.show(view, offset, progress)

    /** The offset that keeps a card clear of [view] (its height); none without a view. */
    fun offsetFrom(view: View?): Float = view?.height?.toFloat() ?: 0f
}
