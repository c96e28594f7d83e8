/*
 * Shows the dialog on a bare AppCompat activity under request key pick, with a listener on that
 * key that stores the result bundle. Clicks go through a helper that idles the main looper, so the
 * result and the dismissal land before the assertions. One test saves hours and minutes, and the
 * other cancels.
 */
package com.galdenix.common.ui.timepicker

import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.galdenix.common.ui.timepicker.model.TimePickerOptionsUiModel
import com.galdenix.common.ui.timepicker.model.TimePickerResultTypeUiModel
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The time picker dialog hosted on an activity, its result read as the caller's fragment result. */
@RunWith(RobolectricTestRunner::class)
class TimePickerInputDialogTest {

    /**
     * Built once per test instance, so each test gets its own activity and fragment manager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var result: Bundle? = null

    private fun show(type: TimePickerResultTypeUiModel): TimePickerInputDialog {
        // Registered before the dialog is shown, with the activity as lifecycle owner.
        activity.supportFragmentManager.setFragmentResultListener("pick", activity) { _, bundle -> result = bundle }
        val options = TimePickerOptionsUiModel.Defined("30", "1", 0..59, 0..23, inclusiveRangeCheck = true)
        val dialog = TimePickerInputDialog.newInstance("pick", "Pause for", "save", "cancel", type, options)
        dialog.show(activity.supportFragmentManager, "timePicker")
        // Idling commits the show so that requireView finds the view.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun TimePickerInputDialog.click(id: Int) {
        requireView().findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savingHandsBackTheTotalMinutesWithAnOutOfRangeEntryHeldToItsRange() {
        val dialog = show(TimePickerResultTypeUiModel.HoursMinutes)
        dialog.requireView().findViewById<EditText>(R.id.timePickerHoursInput).setText("2")
        dialog.requireView().findViewById<EditText>(R.id.timePickerMinutesInput).setText("75")

        dialog.click(R.id.timePickerPositiveButton)

        assertEquals("save", result?.getString("DIALOG_POSITIVE_RESULT_VALUE"))
        // 179 = 2 × 60 + 59: the 75 minutes are held to the top of the 0..59 range before being
        // added to two hours.
        assertEquals("179", result?.getString("dialog_input_value"))
        // Saving also dismisses the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("timePicker"))
    }

    @Test
    fun cancellingHandsBackOnlyTheCancelValue() {
        show(TimePickerResultTypeUiModel.HoursMinutes24).click(R.id.timePickerCancelButton)

        assertEquals("cancel", result?.getString("DIALOG_CANCEL_RESULT_VALUE"))
        // Cancelling puts no input value in the result.
        assertNull(result?.getString("dialog_input_value"))
    }
}
