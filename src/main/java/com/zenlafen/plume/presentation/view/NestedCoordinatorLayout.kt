/*
 * CoordinatorLayout that acts both as a nested-scrolling parent, through CoordinatorLayout's own
 * handling, and as a nested-scrolling child, by delegating every NestedScrollingChild method to a
 * NestedScrollingChildHelper. Each on* callback first lets the coordinator handle the event, then
 * re-dispatches the same event up to an outer nested-scrolling parent. This way a scroll from an
 * inner list can move both this layout and its ancestor. The pre-scroll callbacks add what both
 * levels consumed into the caller's array, and the start, fling and pre-fling callbacks report
 * true if either level accepted.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

/**
 * Extension of CoordinatorLayout that supports nested scrolling.
 */
class NestedCoordinatorLayout : CoordinatorLayout, NestedScrollingChild {

    /**
     * Holds the child-side nested-scroll state, including the enabled flag and the current outer
     * parent; every NestedScrollingChild method below reads or changes it.
     */
    private val nestedScrollingHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The helper starts with child-side nested scrolling disabled, and while disabled its
        // dispatch calls do nothing, so it is switched on here.
        isNestedScrollingEnabled = true
    }

    /** [NestedScrollingChild] **/
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun hasNestedScrollingParent(): Boolean = nestedScrollingHelper.hasNestedScrollingParent()

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollingHelper.isNestedScrollingEnabled()

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        // Passes the same consumed and unconsumed distances upward; a null offsetInWindow means
        // the window offset is not reported back.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val superResult = super.onStartNestedScroll(child, target, axes, type)
        // super runs first and is stored, so the coordinator is always asked even when the outer
        // parent accepts; the layout then takes part if either level agrees.
        return startNestedScroll(axes) || superResult
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // Ends the outer nested scroll only after the coordinator has finished its own stop
        // handling.
        stopNestedScroll()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Uses two separate consumed pairs: index 0 collects what the coordinator consumed and
        // index 1 what the outer parent consumed. The outer dispatch receives the full dx and dy,
        // not the remainder. For example, if dy is 30, the coordinator takes 10 and the outer
        // parent takes 20, then consumed[1] becomes 30.
        val parentConsumed = Array(2) { IntArray(2) }
        super.onNestedPreScroll(target, dx, dy, parentConsumed[0], type)
        dispatchNestedPreScroll(dx, dy, parentConsumed[1], null)
        consumed[0] = parentConsumed[0][0] + parentConsumed[1][0]
        consumed[1] = parentConsumed[0][1] + parentConsumed[1][1]
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val superResult = super.onNestedFling(target, velocityX, velocityY, consumed)
        // The dispatch sits on the left of the OR, so the outer parent is always told about the
        // fling, even when super already handled it.
        return dispatchNestedFling(velocityX, velocityY, consumed) || superResult
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val superResult = super.onNestedPreFling(target, velocityX, velocityY)
        return dispatchNestedPreFling(velocityX, velocityY) || superResult
    }

    /**
     * Same summing as the typed overload, for callers that use the older callbacks without a
     * scroll type.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val parentConsumed = Array(2) { IntArray(2) }
        super.onNestedPreScroll(target, dx, dy, parentConsumed[0])
        dispatchNestedPreScroll(dx, dy, parentConsumed[1], null)
        consumed[0] = parentConsumed[0][0] + parentConsumed[1][0]
        consumed[1] = parentConsumed[0][1] + parentConsumed[1][1]
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        val superResult = super.onStartNestedScroll(child, target, axes)
        return startNestedScroll(axes) || superResult
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        stopNestedScroll()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean = nestedScrollingHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = nestedScrollingHelper.stopNestedScroll()
}
