/*
 * A determinate ProgressBar that stores progress at 100 times the public scale, so animations move
 * smoothly between whole steps. setMax and setProgressAnimated both apply that factor. Each
 * animation end is published through getAnimationEndObservable.
 */
package com.zenlafen.plume.presentation.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AnimatedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    private var progressAnimator: ValueAnimator? = null
    private val animationEndSubject: PublishSubject<Any> = PublishSubject.create()

    init {
        isIndeterminate = false
    }

    /** False makes each animation start from zero instead of the current value. */
    var hasStartingValue = true

    /**
     * hide() stops subscribers from casting back to the subject and emitting events themselves.
     */
    fun getAnimationEndObservable(): Observable<Any> = animationEndSubject.hide()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
    }

    // Each public progress unit maps to 100 internal steps.
    override fun setMax(max: Int) {
        super.setMax(max * 100)
    }

    fun setProgressAnimated(progress: Int) {
        progressAnimator?.cancel()
        // this.progress is already in internal units, so only the target is multiplied; for
        // example, setMax(5) then setProgressAnimated(3) animates from the current value to 300 of
        // 500. Cancelling the previous animator still reaches its onAnimationEnd, so the subject
        // emits for cancelled runs too.
        progressAnimator = ObjectAnimator.ofInt(this, "progress", if (hasStartingValue) this.progress else 0, progress * 100)
        progressAnimator?.duration = resources.getInteger(R.integer.anim_normal_duration).toLong()
        progressAnimator?.interpolator = DecelerateInterpolator()
        progressAnimator?.start()
        progressAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                animationEndSubject.onNext(Any())
            }
        })
    }

    fun setReversedProgressAnimated(progress: Int) {
        // max is the internal value, so dividing by 100 recovers the public maximum; with
        // setMax(5), a reversed progress of 2 animates to 3, which is 300 internally.
        setProgressAnimated(max/100 - progress)
    }
}
