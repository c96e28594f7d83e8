/*
 * Builds the dialog from its argument Bundle, whose keys only createArguments writes, so the
 * Bundle must be set before the dialog is shown. onCreateDialog inflates the layout id stored
 * there and pads it with the two dimension resources. It then calls setupView and sets the result
 * as a plain Dialog's content on a full-width window. requestCode reads the same Bundle.
 */
package com.galdenix.common.ui.core.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A dialog over a dimmed backdrop that shows the layout named in its arguments, padded as they
 * say; the subclass fills the layout in [setupView].
 */
abstract class BlurredDialogBase : DialogFragment() {

    abstract fun setupView(rootView: View)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // Inflated with no parent; the Dialog's window becomes its parent only at setContentView
        // below.
        val rootView = LayoutInflater.from(requireContext()).inflate(arguments.getInt(MAIN_LAYOUT_ID), null)
        val horizontal = resources.getDimensionPixelSize(arguments.getInt(HORIZONTAL_PADDING))
        // The padding arguments are dimension resource ids, turned into pixels here. A missing key
        // reads as 0, which is not a valid resource id, so getDimensionPixelSize throws.
        val vertical = resources.getDimensionPixelSize(arguments.getInt(VERTICAL_PADDING))
        rootView.setPadding(horizontal, vertical, horizontal, vertical)
        // setupView sees the view already padded but not yet attached to any window.
        setupView(rootView)
        return Dialog(requireContext()).apply {
            setContentView(rootView)
            // A transparent window background keeps the default dialog frame from drawing behind
            // the layout.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** The request code under which the dialog's caller knows it. */
    val requestCode: String?
        get() = arguments?.getString(REQUEST_CODE)

    companion object {
        private const val REQUEST_CODE = "REQUEST_CODE"
        private const val MAIN_LAYOUT_ID = "MAIN_LAYOUT_ID"
        private const val HORIZONTAL_PADDING = "HORIZONTAL_PADDING"
        private const val VERTICAL_PADDING = "VERTICAL_PADDING"

        fun createArguments(
            requestCode: String,
            @LayoutRes mainLayoutId: Int,
            @DimenRes horizontalPadding: Int,
            @DimenRes verticalPadding: Int
        ): Bundle = bundleOf(
            REQUEST_CODE to requestCode,
            MAIN_LAYOUT_ID to mainLayoutId,
            HORIZONTAL_PADDING to horizontalPadding,
            VERTICAL_PADDING to verticalPadding
        )
    }
}
