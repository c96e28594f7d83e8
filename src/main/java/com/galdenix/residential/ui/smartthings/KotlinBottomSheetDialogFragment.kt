/*
 * Inflates the subclass's layout and, only when full height is asked for, reshapes the sheet each
 * time the dialog starts.
 */
package com.galdenix.residential.ui.smartthings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that shows [layoutId]; with [isFullHeight] it opens expanded to the screen's
 * height instead of peeking.
 */
abstract class KotlinBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    open val isFullHeight: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    override fun onStart() {
        super.onStart()
        // Without full height, the sheet keeps the library's default peeking behaviour.
        if (!isFullHeight) return
        // This returns quietly if the dialog is not a BottomSheetDialog or has no material sheet
        // container.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // Reassigning layoutParams makes the container lay itself out again at the screen's
        // height.
        sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(sheet).apply {
            // With skipCollapsed set, a downward drag hides the sheet instead of stopping at the
            // peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
