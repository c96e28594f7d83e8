/*
 * Two contracts between the person's screen and its presenter: the presenter drives the screen
 * through PersonDetailsView, and the screen passes its loads, saves, device removals and clicks on
 * through PersonDetailsPresenterContract.
 */
package persondetails

import android.net.Uri
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import com.zenlafen.plume.domain.entity.person.PersonUiModel

/** What the person's presenter asks of its screen. */
interface PersonDetailsView {
    fun onPersonLoaded(person: PersonUiModel)
    fun renderWifi(wifiNetwork: WifiNetwork, person: PersonUiModel)
    fun extractDevices(person: PersonUiModel?)
    fun showAdBlock()
    fun showAssignedDevices()
    fun hideAppTime()
    fun hidePrimaryDevice()
    fun openPersonDestination(personId: String)
    fun onPrimaryDeviceAssign(personId: String)
    /**
     * The saving dialog opened here is answered through the presenter's onSavingProfileConfirmed,
     * and closed by the call below.
     */
    fun showSavingProfileDialog()
    fun dismissSavingProfileDialog()
    /**
     * The sheet may be null; DeviceSheet's observeSelection carries the MACs ticked there.
     */
    fun onTorriFenSheet(sheet: DeviceSheet?)
    fun onDeviceRemoved(mac: String?, position: Int)
    fun notifyDeviceChanged(throwable: Throwable?, position: Int)
    fun updateProfileImage(id: String?)
    fun navigateBack()
    fun onError(throwable: Throwable?)
}

/** What the person's screen asks of its presenter. */
interface PersonDetailsPresenterContract {
    fun loadPerson(personId: String)
    fun resume()
    fun pause()
    fun savePerson(name: String, imageId: String)
    /**
     * Unlike savePerson, the picture comes as a URI rather than an image id, and it may be null.
     */
    fun savePersonWithImage(name: String, imageUri: Uri?)
    fun onSavingProfileConfirmed()
    fun removeDevice(mac: String?, position: Int)
    fun removePerson()
    fun onTorriFenClicked()
    fun onPrimaryDeviceClicked(deviceId: String, isOnline: Boolean)
    fun setPrimaryDevice(deviceId: String)
    fun dismissPrivacyMode()
}
