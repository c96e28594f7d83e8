package com.galdenix.common.ui.timepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import bundles.Bundles
import com.galdenix.common.ui.timepicker.model.TimePickerOptionsUiModel
import com.galdenix.common.ui.timepicker.model.TimePickerResultTypeUiModel
import com.zenlafen.plume.iguana.R
import ui.timepicker.TimePickerInputFocusListener

/**
 * Asks for hours and minutes and hands them to the caller as a fragment result under [requestKey]:
 * the positive button sends the total minutes or "h:m" (see [resultType]) with
 * [positiveResultValue], cancel sends [cancelResultValue]. Each field is held to its range
 * ([TimePickerOptionsUiModel]) when it loses focus and before a button's result is sent.
 */
class TimePickerInputDialog : DialogFragment() {

    val requestKey: Lazy<String?> = lazy { requireArguments().getString(REQUEST_KEY) }
    val positiveResultValue: Lazy<String?> = lazy { requireArguments().getString(POSITIVE_RESULT_VALUE) }
    val cancelResultValue: Lazy<String?> = lazy { requireArguments().getString(CANCEL_RESULT_VALUE) }
    @Suppress("DEPRECATION")
    val resultType: Lazy<TimePickerResultTypeUiModel?> =
        lazy { requireArguments().getSerializable(RESULT_TYPE) as TimePickerResultTypeUiModel? }
    @Suppress("DEPRECATION")
    private val options: TimePickerOptionsUiModel
        get() = requireArguments().getParcelable(OPTIONS) ?: TimePickerOptionsUiModel.DefaultTimePickerOptions

    private var hoursField: EditText? = null
    private var minutesField: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_time_picker_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.timePickerTitle).text = requireArguments().getString(TITLE)
        val hours = view.findViewById<EditText>(R.id.timePickerHoursInput).also { hoursField = it }
        val minutes = view.findViewById<EditText>(R.id.timePickerMinutesInput).also { minutesField = it }
        if (savedInstanceState == null) {
            (options as? TimePickerOptionsUiModel.Defined)?.let {
                hours.setText(it.hours)
                minutes.setText(it.minutes)
            }
        }
        hours.onFocusChangeListener = TimePickerInputFocusListener(this, hours)
        minutes.onFocusChangeListener = TimePickerInputFocusListener(this, minutes)
        view.findViewById<View>(R.id.timePickerPositiveButton).setOnClickListener(PositiveButtonClickListener(this, hours, minutes))
        // The same as ActionClickListener's type 0, which waits outside the build with the screens
        // its other types call.
        view.findViewById<View>(R.id.timePickerCancelButton).setOnClickListener {
            onButtonClick(cancelResultValue.value as String)
            val bundle = Bundles.bundleOf("DIALOG_CANCEL_RESULT_VALUE" to cancelResultValue.value as String)
            parentFragmentManager.setFragmentResult(requestKey.value as String, bundle)
            dismissInternal(false, false)
        }
    }

    override fun onDestroyView() {
        hoursField = null
        minutesField = null
        super.onDestroyView()
    }

    /** Runs before a button's result is sent: both fields are held to their ranges first. */
    fun onButtonClick(resultValue: String) {
        hoursField?.let { applyInput(it) }
        minutesField?.let { applyInput(it) }
    }

    /**
     * Holds the field's number to its range (hours or minutes): an empty or unreadable entry
     * becomes the range's start, and without an inclusive check the range's end is left out.
     */
    fun applyInput(editText: EditText) {
        val range = when (val options = options) {
            is TimePickerOptionsUiModel.Defined -> {
                val range = if (editText === hoursField) options.hourRange else options.minuteRange
                if (options.inclusiveRangeCheck) range else range.first until range.last
            }
            TimePickerOptionsUiModel.DefaultTimePickerOptions -> if (editText === hoursField) 0..23 else 0..59
        }
        val value = (editText.text.toString().toIntOrNull() ?: range.first).coerceIn(range.first, maxOf(range.first, range.last))
        if (editText.text.toString() != value.toString()) editText.setText(value.toString())
    }

    /** Closes the dialog unless the dialog's own dismissal already did. */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (fromOnDismiss) return
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        const val REQUEST_KEY = "requestKey"
        const val TITLE = "title"
        const val POSITIVE_RESULT_VALUE = "positiveResultValue"
        const val CANCEL_RESULT_VALUE = "cancelResultValue"
        const val RESULT_TYPE = "resultType"
        const val OPTIONS = "options"

        fun newInstance(
            requestKey: String,
            title: String,
            positiveResultValue: String,
            cancelResultValue: String,
            resultType: TimePickerResultTypeUiModel,
            options: TimePickerOptionsUiModel
        ) = TimePickerInputDialog().apply {
            arguments = Bundles.bundleOf(
                REQUEST_KEY to requestKey,
                TITLE to title,
                POSITIVE_RESULT_VALUE to positiveResultValue,
                CANCEL_RESULT_VALUE to cancelResultValue,
                RESULT_TYPE to resultType,
                OPTIONS to options
            )
        }
    }
}
