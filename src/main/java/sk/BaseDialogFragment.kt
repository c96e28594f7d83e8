package sk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A dialog that shows a layout of its own (from its arguments, made by [createArguments]) and
 * reports its outcome to the screen that showed it, under its request code ([notifyResult]).
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The dialog's view is made: the subclass fills it. */
    abstract fun onDialogCreated(rootView: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = requireArguments().getBoolean(ARG_CANCELABLE)
        return inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val horizontal = arguments.getInt(ARG_HORIZONTAL_MARGIN).takeIf { it != 0 }?.let(resources::getDimensionPixelSize) ?: 0
        val vertical = arguments.getInt(ARG_VERTICAL_MARGIN).takeIf { it != 0 }?.let(resources::getDimensionPixelSize) ?: 0
        view.setPadding(horizontal, vertical, horizontal, vertical)
        onDialogCreated(view)
    }

    /** Hands [result] to the screen that showed the dialog, under the dialog's request code. */
    protected fun notifyResult(result: Bundle) {
        parentFragmentManager.setFragmentResult(requireArguments().getString(ARG_REQUEST_CODE).orEmpty(), result)
    }

    companion object {
        private const val ARG_REQUEST_CODE = "requestCode"
        private const val ARG_LAYOUT = "layoutId"
        private const val ARG_CANCELABLE = "isCancelable"
        private const val ARG_VERTICAL_MARGIN = "verticalMargin"
        private const val ARG_HORIZONTAL_MARGIN = "horizontalMargin"

        fun createArguments(
            requestCode: String,
            @LayoutRes layoutId: Int,
            isCancelable: Boolean,
            @DimenRes verticalMargin: Int = 0,
            @DimenRes horizontalMargin: Int = 0,
        ): Bundle = bundleOf(
            ARG_REQUEST_CODE to requestCode,
            ARG_LAYOUT to layoutId,
            ARG_CANCELABLE to isCancelable,
            ARG_VERTICAL_MARGIN to verticalMargin,
            ARG_HORIZONTAL_MARGIN to horizontalMargin,
        )
    }
}
