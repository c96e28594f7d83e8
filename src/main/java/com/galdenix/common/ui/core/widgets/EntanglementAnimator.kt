package com.galdenix.common.ui.core.widgets

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import androidx.annotation.IdRes

/**
 * A screen's transition in which its main views move one after another: each of the configured
 * views plays the transition's animator, started a little after the one before it, all within the
 * configured duration.
 */
class EntanglementAnimator {

    private var duration: Long = 0
    private var targets: IntArray = IntArray(0)

    fun configure(duration: Int, @IdRes vararg targets: Int): EntanglementAnimator {
        this.duration = duration.toLong()
        this.targets = targets
        return this
    }

    /** The transition [nextAnim] (an animator resource; 0 for none) played by the configured views of [root]. */
    fun build(nextAnim: Int, root: View): Animator {
        val set = AnimatorSet()
        if (nextAnim == 0) return set
        val views = targets.toList().mapNotNull { root.findViewById<View>(it) }
        val step = if (views.isEmpty()) 0L else duration / (2 * views.size)
        set.playTogether(views.mapIndexed { index, view ->
            AnimatorInflater.loadAnimator(root.context, nextAnim).apply {
                setTarget(view)
                this.duration = duration - step * index
                startDelay = step * index
            }
        })
        return set
    }

    /** The same transition as [build]. */
    fun createAnimator(nextAnim: Int, root: View): Animator = build(nextAnim, root)
}
