package presentation

import android.widget.TextView
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.iguana.R
import extensions.hide
import extensions.show

/** The Wi-Fi password screen's tip: what a password of each access zone type lets its users reach. */
class WifiPasswordDelegate {

    fun showPasswordTip(tipView: TextView, accessZoneType: AccessZoneUiModel.Type) {
        val tip = when (accessZoneType) {
            AccessZoneUiModel.Type.HOME -> R.string.password_tip_home
            AccessZoneUiModel.Type.INTERNET_ONLY -> R.string.password_tip_internet_only
            // Unknown zones are told like guest zones, as the screen names them.
            AccessZoneUiModel.Type.GUEST, AccessZoneUiModel.Type.UNKNOWN -> R.string.password_tip_guest
        }
        tipView.setText(tip)
        tipView.show()
    }
}
