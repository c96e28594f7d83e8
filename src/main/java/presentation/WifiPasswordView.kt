package presentation

import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.presentation.settings.password.WifiPasswordFragment.AutoExpiration
import java.util.Date

/** What the Wi-Fi password presenter reads from and shows on its screen. */
interface WifiPasswordView {

    /** The key typed, whether it passes the field's checks. */
    val passwordText: String
    val isPasswordValid: Boolean

    /** The name typed for a guest zone, whether it passes the field's checks. */
    val accessZoneName: String
    val isGuestNameValid: Boolean

    /** When the key stops working, as chosen (null: never, or not chosen). */
    val expirationDate: Date?

    /** The devices (MAC addresses) picked for a guest zone. */
    fun getSelectedDeviceIds(): List<String>

    fun showNewPasswordTitle()
    fun showEditPasswordTitle(password: String?)
    fun showNewPassword(accessZone: AccessZoneUiModel)
    fun showEditPasswordScreen(accessZone: AccessZoneUiModel, encryptionKey: String)
    fun showNewGuestZone(devices: List<DeviceUiModel>, people: List<Person>)
    fun showEditAccessZone(accessZone: AccessZoneUiModel, devices: List<DeviceUiModel>, people: List<Person>)
    fun showAccessZone(accessZone: AccessZoneUiModel, homeDevices: List<DeviceUiModel>, people: List<Person>)
    fun showAutoExpiration(autoExpiration: AutoExpiration?, expirationDate: Date?)
    fun hideAutoExpirationControls()
    fun onAccessZoneTypeSelected(accessZoneType: AccessZoneUiModel.Type)

    fun setDoneIconChecked()
    fun setDoneIconGrey()
    fun setLoading(isLoading: Boolean)

    fun showOverwriteDialog(password: PasswordUiModel)
    fun showEditPasswordDialog(password: String)
    fun showUniqueNameError()
    fun showPasswordMessage(message: String?)
    fun showConnectionError()

    /** The password is saved: the Wi-Fi settings show what the cloud now holds. */
    fun loadWifiSettings()
}
