package com.galdenix.common.ui.core.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.annotation.IdRes

/**
 * Brings a screen's views in one after another: each configured view fades in over its own
 * duration after its own delay (in milliseconds), all in one animator for the screen's transition.
 */
class EntanglementAnimator {

    /** A view of the screen, how long it takes to come in, and after what delay. */
    data class AnimationConfig(@IdRes val id: Int, val duration: Long, val startDelay: Long)

    /** The same as [AnimationConfig], with named arguments. */
    data class AnimationSpec(@IdRes val id: Int, val duration: Long, val startDelay: Long)

    private val configs = mutableListOf<AnimationConfig>()

    fun configure(vararg animationConfigs: AnimationConfig): EntanglementAnimator = apply { configs += animationConfigs }

    fun addAll(vararg animationSpecs: AnimationSpec): EntanglementAnimator = apply {
        configs += animationSpecs.map { AnimationConfig(it.id, it.duration, it.startDelay) }
    }

    /** The animator of the screen's transition; views the screen lacks are left out. */
    fun createAnimator(nextAnim: Int, rootView: View): Animator = AnimatorSet().apply {
        playTogether(configs.mapNotNull { config ->
            rootView.findViewById<View>(config.id)?.let { view ->
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                    duration = config.duration
                    startDelay = config.startDelay
                }
            }
        })
    }
}
