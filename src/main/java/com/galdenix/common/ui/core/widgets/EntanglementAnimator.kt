package com.galdenix.common.ui.core.widgets

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.annotation.IdRes

/**
 * Brings a screen's views in one after another, in one animator for the screen's transition: either
 * each configured view fades in over its own duration after its own delay (in milliseconds), or the
 * configured views play the transition's animator, each started a little after the one before it,
 * all within one duration.
 */
class EntanglementAnimator {

    /** A view of the screen, how long it takes to come in, and after what delay. */
    data class AnimationConfig(@IdRes val id: Int, val duration: Long, val startDelay: Long)

    /** The same as [AnimationConfig], with named arguments. */
    data class AnimationSpec(@IdRes val id: Int, val duration: Long, val startDelay: Long)

    private val configs = mutableListOf<AnimationConfig>()
    private var duration: Long = 0
    private var targets: IntArray = IntArray(0)

    fun configure(vararg animationConfigs: AnimationConfig): EntanglementAnimator = apply { configs += animationConfigs }

    fun addAll(vararg animationSpecs: AnimationSpec): EntanglementAnimator = apply {
        configs += animationSpecs.map { AnimationConfig(it.id, it.duration, it.startDelay) }
    }

    fun configure(duration: Int, @IdRes vararg targets: Int): EntanglementAnimator {
        this.duration = duration.toLong()
        this.targets = targets
        return this
    }

    /** The same as [configure]. */
    fun setup(duration: Int, @IdRes vararg targets: Int): EntanglementAnimator = configure(duration, *targets)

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

    /** The animator of the screen's transition; views the screen lacks are left out. */
    fun createAnimator(nextAnim: Int, rootView: View): Animator = if (configs.isEmpty()) build(nextAnim, rootView) else AnimatorSet().apply {
        playTogether(configs.mapNotNull { config ->
            rootView.findViewById<View>(config.id)?.let { view ->
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                    duration = config.duration
                    startDelay = config.startDelay
                }
            }
        })
    }

    /**
     * Plays [animatorRes] on each child of [container] in turn, [staggerMillis]
     * apart; with [show] the children are made visible first.
     */
    fun animateStaggered(container: View, animatorRes: Int, show: Boolean, staggerMillis: Long) {
        val children = (container as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }
            ?: listOf(container)
        if (show) container.visibility = View.VISIBLE
        children.forEachIndexed { index, child ->
            if (show) child.visibility = View.VISIBLE
            AnimatorInflater.loadAnimator(container.context, animatorRes).apply {
                setTarget(child)
                startDelay = staggerMillis * index
                start()
            }
        }
    }
}
