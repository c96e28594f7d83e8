/*
 * Builds PrimaryDeviceView in a themed context with two devices, the phone already chosen, and
 * records what its selection listener receives. It checks the rows' names and radio buttons, then
 * taps the laptop twice: the first tap selects it and unchecks the phone, the second clears the
 * choice. The listener must see the laptop's MAC followed by cleared.
 */
package com.galdenix.residential.ui.device

import android.app.Application
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.R
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrimaryDeviceViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Every field but the MAC and nickname is null, zero, false or the first access zone type,
     * enough for the row to show a name.
     */
    private fun device(mac: String, nickname: String) = DeviceUiModel(
        mac, null, null, null, null, nickname, null, null, null, 0, null, null, null, null, null, null,
        null, null, AccessZoneUiModel.Type.values().first(), null, null, null, "person-1", null, null, false
    )

    /**
     * Measuring at 1080 px exactly wide with unspecified height lays out every row, so child index
     * equals adapter position for this short list.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        return getChildAt(position)
    }

    @Test
    fun aTapChoosesADeviceAndASecondTapOnItClearsTheChoice() {
        val phone = device("aa:bb:cc:00:00:01", "Ada's phone")
        val laptop = device("aa:bb:cc:00:00:02", "Ada's laptop")
        val events = ArrayList<String>()
        val view = PrimaryDeviceView(context)
        view.onPrimaryDeviceSelection = object : PrimaryDeviceView.OnPrimaryDeviceSelectionListener {
            override fun onSelectionCleared() { events.add("cleared") }
            override fun onDeviceSelected(selectedModel: DeviceUiModel) { events.add(selectedModel.mac) }
        }
        // The second argument marks the phone as the current choice, which is why row 0 starts
        // checked.
        view.updateDevices(listOf(phone, laptop), phone)
        val list = view.findViewById<RecyclerView>(R.id.primary_device_list_view)

        assertEquals("Ada's laptop", list.row(1).findViewById<TextView>(R.id.primary_device_item_name).text)
        assertEquals(true, list.row(0).findViewById<RadioButton>(R.id.primary_device_item_selected).isChecked)
        list.row(1).performClick()
        // Choosing the laptop unchecks the phone, so at most one row is checked at a time.
        assertEquals(false, list.row(0).findViewById<RadioButton>(R.id.primary_device_item_selected).isChecked)
        // A tap on the row that is already chosen clears the choice instead of choosing it again.
        list.row(1).performClick()

        assertEquals(listOf(laptop.mac, "cleared"), events)
        assertEquals(false, list.row(1).findViewById<RadioButton>(R.id.primary_device_item_selected).isChecked)
    }
}
