package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.common.core.animation.SpringAnimations
import app.common.core.ui.extensions.fadeIn
import app.common.core.ui.extensions.isHidden
import app.common.core.ui.extensions.onPageSelected

/**
 * View Pager with spring animations when shown or hidden.
 */
class SpringAnimatedViewPager @JvmOverloads constructor (
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs)
{
    interface AnimationEndListener {
        fun onAnimationEnd()
    }
    /**
     * Staggered slide out of the content views.
     */
    fun animateOut(listener: AnimationEndListener?) {
        // Resets to the first page so the pager starts from the beginning when shown again.
        currentItem = 0

        val staggeredViews = mutableListOf<View>()
        for (i in 0 until this.childCount) {
            this.getChildAt(i)?.let {
                staggeredViews.add(it)
            }
        }
        // With no children nothing animates, so the pager stays visible and the listener is not
        // called.
        if (!staggeredViews.isEmpty()) {
            SpringAnimations.animateOut(
                    object : SpringAnimations.Callback {
                        override fun onEnd() {
                            // Hidden only after the slide finishes, so the views stay visible
                            // while they animate out.
                            visibility = View.GONE
                            listener?.onAnimationEnd()
                        }
                    },
                    staggeredViews
            )
        }
    }

    /**
     * Staggered slide in of the content views.
     */
    fun animateIn() {
        // Made visible before animating so the slide-in can be seen.
        visibility = View.VISIBLE

        val views = mutableListOf<View>()
        for (i in 0 until this.childCount) {
            this.getChildAt(i)?.let {
                views.add(it)
            }
        }
        if (!views.isEmpty()) {
            SpringAnimations.animateIn(null, views)
        }
    }

    /**
     * Shows the Close Tips View/Button when we scroll to the last tip.
     */
    fun bindCloseTips(closeTipsButton: View, animate: Boolean) {
        if (animate) {
            // The adapter must be set before a page is selected. With 4 tips, the button appears
            // on position 3, and only if it is still hidden.
            onPageSelected { position  ->
                if ((position == this.adapter!!.count - 1) && closeTipsButton.isHidden()) {
                    closeTipsButton.fadeIn(true)
                }
            }
        } else {
            // ensure the view is showing if we are not animating
            closeTipsButton.fadeIn(true)
        }
    }
}
