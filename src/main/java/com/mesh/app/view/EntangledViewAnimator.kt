package com.mesh.app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.reactivex.subjects.Subject

/**
 * Slides an entangled card in (to its laid-out place) or out (below the screen), starting from
 * its partner's position or from an offset, and tells [progress] when the slide is over.
 */
object EntangledViewAnimator {

    private const val DURATION_MILLIS = 300L

    /** Slides [card] in from where [from] stands. */
    fun show(card: View, from: View?, progress: Subject<Any>) = show(card, from?.let { it.y - card.top } ?: 0f, progress)

    /** Slides [card] in from [offset] below its place. */
    fun show(card: View, offset: Float, progress: Subject<Any>) {
        card.visibility = View.VISIBLE
        card.translationY = offset
        slide(card, 0f, progress)
    }

    /** Slides [card] out towards where [to] stands. */
    fun hide(card: View, to: View?, progress: Subject<Any>) = hide(card, to?.let { it.y - card.top } ?: 0f, progress)

    /** Slides [card] out below the screen, [offset] further down. */
    fun hide(card: View, offset: Float, progress: Subject<Any>) {
        val below = card.resources.displayMetrics.heightPixels - card.top + offset
        slide(card, below, progress)
    }

    private fun slide(card: View, translation: Float, progress: Subject<Any>) {
        card.animate().cancel()
        card.animate().translationY(translation).setDuration(DURATION_MILLIS).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                card.animate().setListener(null)
                progress.onNext(Unit)
            }
        }).start()
    }
}
