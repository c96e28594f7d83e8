package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet behaviour of a sheet in a coordinator layout, with one callback
 * ([setCallback]) told of its slides and state changes.
 */
open class CoordinatorLayoutBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class BottomSheetCallback {
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)

        abstract fun onStateChanged(bottomSheetView: View, newState: Int)
    }

    private var callback: BottomSheetBehavior.BottomSheetCallback? = null

    fun setCallback(callback: BottomSheetCallback) {
        this.callback?.let { removeBottomSheetCallback(it) }
        val forward = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)

            override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
        }
        this.callback = forward
        addBottomSheetCallback(forward)
    }

    /** Material's sheet has no move without animation: both take the state the same way. */
    fun setState(state: Int, animated: Boolean) {
        this.state = state
    }
}
