/*
 * Handles toolbar menu clicks for the device details edit screen. A click on the save item logs an
 * analytics event, then reads the name, type and location inputs and sends them with the device id
 * to the view model.
 */
package wifi.devicedetails

import elrotix.AnalyticsEvent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment
import com.zenlafen.plume.iguana.R
import devicemodel.UpdatedDeviceDetails

class SaveMenuItemListener(
    private val fragment: UpdateDeviceDetailsFragment
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.update_device_details_save_menu) {
            // Tracked before the update call, so the event is logged whatever the update's result.
            fragment.analytics.track(AnalyticsEvent.DeviceDetails.SaveDetails)
            with(fragment) {
                // The values are read at click time, so the update uses whatever the form inputs
                // hold at that moment.
                viewModel.updateDevice(
                    UpdatedDeviceDetails(
                        fragment.deviceId,
                        formData.nameInput.value,
                        formData.typeInput.value,
                        formData.locationInput.value
                    )
                )
            }
        }
        // True for every item, so a click on any menu item, save or not, is reported as handled.
        return true
    }
}
