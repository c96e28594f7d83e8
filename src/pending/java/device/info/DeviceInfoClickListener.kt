/*
 * Forwards a click to the card view's onDeviceInfoClick callback with the payload built from the
 * device attributes; the clicked view itself is ignored.
 */
package device.info

import android.view.View
import com.galdenix.wifi.ui.devicedetails.deviceinfo.DeviceInfoCardView
import com.galdenix.wifi.ui.devicedetails.model.DeviceAttributesUiModel

class DeviceInfoClickListener internal constructor(
    private val infoCardView: DeviceInfoCardView,
    private val deviceAttributes: DeviceAttributesUiModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        infoCardView.onDeviceInfoClick.invoke(deviceAttributes.clickPayload())
    }
}
