/*
 * Handles the time picker dialog's positive button. It reports the click to the dialog and turns
 * the two text fields into one input string. It then publishes that string, together with the
 * positive result value, as a fragment result under the dialog's request key, and finally
 * dismisses the dialog.
 */
package com.galdenix.common.ui.timepicker

import android.view.View
import android.widget.EditText
import bundles.Bundles
import com.galdenix.common.ui.timepicker.model.TimePickerResultTypeUiModel
import java.util.concurrent.TimeUnit

class PositiveButtonClickListener(
    private val dialog: TimePickerInputDialog,
    private val hoursField: EditText,
    private val minutesField: EditText
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.onButtonClick(dialog.positiveResultValue.value as String)
        val hours = hoursField.text.toString()
        val minutes = minutesField.text.toString()
        // Either total minutes or an "hours:minutes" string, depending on the requested result type
        val inputValue = when (dialog.resultType.value as TimePickerResultTypeUiModel) {
            TimePickerResultTypeUiModel.HoursMinutes ->
                (TimeUnit.HOURS.toMinutes(hours.toLongOrNull() ?: 0L) + (minutes.toLongOrNull() ?: 0L)).toString()
            // The text is joined as typed, with no padding or parsing: "9" and "5" give "9:5".
            TimePickerResultTypeUiModel.HoursMinutes24 -> "$hours:$minutes"
        }
        val bundle = Bundles.bundleOf(
            "DIALOG_POSITIVE_RESULT_VALUE" to dialog.positiveResultValue.value as String,
            "dialog_input_value" to inputValue
        )
        dialog.parentFragmentManager.setFragmentResult(dialog.requestKey.value as String, bundle)
        dialog.dismissInternal(false, false)
    }
}
