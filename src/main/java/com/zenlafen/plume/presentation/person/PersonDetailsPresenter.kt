/*
 * Loads a person through PersonRepository, then the home's Wi-Fi network through
 * CustomerRepository, and drives PersonDetailsView with both. Every write to the person goes
 * through save, which rereads the stored record and edits a copy of it. Ongoing calls sit in one
 * CompositeDisposable that pause clears; after a pause, resume reloads the person and restarts an
 * image upload that is still pending. The image upload is held apart in upload, so it can be
 * dropped on its own.
 */
package com.zenlafen.plume.presentation.person

import android.net.Uri
import adblock.IsAdBlockEnabledUseCase
import com.filestack.Config
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.core.model.PersonDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import domain.DeviceDomainModel2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import macaddress.GetDeviceMacAddressUseCase
import persondetails.DeviceSheet
import persondetails.PersonDetailsPresenterContract
import persondetails.PersonDetailsView
import personrepo.PersonRepository
import usecase.UseCaseExecutor

/**
 * The person screen's presenter: it loads the person with their devices and the home's Wi-Fi
 * network from the cloud, saves the name, the picture, the assigned devices and the primary
 * device, unassigns a device and removes the person. Calls run while the screen is resumed;
 * [pause] drops them.
 */
class PersonDetailsPresenter(
    private val view: PersonDetailsView,
    private val customerRepository: CustomerRepository,
    private val config: Config,
    private val userImageProcessor: UserImageProcessor,
    private val personRepository: PersonRepository,
    private val isAdBlockEnabledUseCase: IsAdBlockEnabledUseCase,
    @Suppress("unused") private val getDeviceMacAddressUseCase: GetDeviceMacAddressUseCase,
    private val useCaseExecutor: UseCaseExecutor,
) : PersonDetailsPresenterContract {

    /**
     * Holds every call except the image upload; clearing it on pause disposes them, so their
     * results never reach a paused view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by loadPerson; while it is null, fetches and saves return at once.
     */
    private var personId: String? = null
    /**
     * The last person loaded; the device sheet and the private-mode change do nothing until it has
     * arrived.
     */
    private var person: PersonUiModel? = null
    private var upload: Disposable? = null
    /**
     * The name and picture of an upload that has not finished, kept so that resume can start it
     * again after a pause dropped it.
     */
    private var pendingImage: Pair<String, Uri>? = null
    /**
     * Starts false, so the first resume does nothing; loadPerson does the first fetch.
     */
    private var paused = false

    override fun loadPerson(personId: String) {
        this.personId = personId
        fetchPerson()
        // The ad block row is shown only when the use case reports true; nothing is hidden when it
        // reports false.
        useCaseExecutor.execute(isAdBlockEnabledUseCase, Unit, { enabled -> if (enabled) view.showAdBlock() })
    }

    /** After a pause the person is read again, since another screen may have changed them. */
    override fun resume() {
        if (paused) {
            paused = false
            fetchPerson()
            pendingImage?.let { (name, uri) -> savePersonWithImage(name, uri) }
        }
    }

    override fun pause() {
        paused = true
        disposables.clear()
        // Only an upload still under way is cancelled and its dialog closed; pendingImage stays
        // set, so resume restarts the upload.
        if (pendingImage != null) {
            upload?.dispose()
            upload = null
            view.dismissSavingProfileDialog()
        }
    }

    private fun fetchPerson() {
        val id = personId ?: return
        disposables.add(
            personRepository.getPerson(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loaded -> onPersonLoaded(loaded) }, view::onError)
        )
    }

    private fun onPersonLoaded(loaded: PersonUiModel) {
        person = loaded
        view.onPersonLoaded(loaded)
        view.extractDevices(loaded)
        // With no devices the primary-device row is hidden; otherwise the assigned devices are
        // shown.
        if (loaded.devices.isNullOrEmpty()) view.hidePrimaryDevice() else view.showAssignedDevices()
        // The network is read after the person because renderWifi needs both; firstOrError takes
        // the first facade emitted, and a facade with no Wi-Fi network renders nothing.
        disposables.add(
            customerRepository.getHomeFacade("wifiNetwork").firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ facade -> facade.wifiNetwork?.let { view.renderWifi(it, loaded) } }, view::onError)
        )
    }

    override fun savePerson(name: String, imageId: String) {
        // The image id is passed on to the view only once the write has succeeded.
        save({ it.copy(name = name, imageId = imageId) }) { view.updateProfileImage(imageId) }
    }

    /** The picture is uploaded first; its upload id then becomes the person's picture. */
    override fun savePersonWithImage(name: String, imageUri: Uri?) {
        val uri = imageUri ?: return
        // Set before the upload starts, so that a pause in between can restart it.
        pendingImage = name to uri
        view.showSavingProfileDialog()
        // On success the uploaded file's id is saved as the picture through savePerson; a failure
        // clears the pending upload and reports the error.
        upload = userImageProcessor.upload(config, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ imageId ->
                pendingImage = null
                view.dismissSavingProfileDialog()
                savePerson(name, imageId)
            }, { error ->
                pendingImage = null
                view.dismissSavingProfileDialog()
                view.onError(error)
            })
    }

    /** The user stopped the saving to edit the profile again: the upload is dropped. */
    override fun onSavingProfileConfirmed() {
        // Clearing pendingImage also keeps resume from restarting the upload.
        pendingImage = null
        upload?.dispose()
        upload = null
    }

    /**
     * On success the view drops the row at position; on failure that row is refreshed together
     * with the error.
     */
    override fun removeDevice(mac: String?, position: Int) {
        disposables.add(
            customerRepository.unassignSingleDeviceFromPerson(personId, mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.onDeviceRemoved(mac, position) }, { error -> view.notifyDeviceChanged(error, position) })
        )
    }

    override fun removePerson() {
        disposables.add(
            customerRepository.deletePerson(personId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.navigateBack() }, view::onError)
        )
    }

    /** The sheet of the location's devices; its choice becomes the person's devices. */
    override fun onTorriFenClicked() {
        val current = person ?: return
        // NETWORK_ONLY reads the devices fresh from the cloud, and the sheet opens with the MACs
        // of the person's current devices already selected.
        disposables.add(
            customerRepository.getDevices(CachePolicy.NETWORK_ONLY).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ devices ->
                    val sheet = DeviceSheet.newInstance(devices.map { it.toUiModel() }, current.devices.orEmpty().map { it.mac })
                    // Each selection the sheet emits replaces the person's device list, and the
                    // person is then reloaded; the subscription is held in disposables, so a pause
                    // ends it.
                    disposables.add(sheet.observeSelection().subscribe { macs -> save({ it.copy(deviceMacAddresses = macs) }) { fetchPerson() } })
                    view.onTorriFenSheet(sheet)
                }, view::onError)
        )
    }

    /** The person's own devices are offered in the screen's picker; with none, the location's devices' screen opens. */
    override fun onPrimaryDeviceClicked(deviceId: String, isOnline: Boolean) {
        val id = personId ?: return
        if (person?.devices.isNullOrEmpty()) view.openPersonDestination(id) else view.onPrimaryDeviceAssign(id)
    }

    override fun setPrimaryDevice(deviceId: String) {
        // deviceId is stored as the primary device's MAC address, and the person is then reloaded.
        save({ it.copy(primaryDeviceMacAddress = deviceId) }) { fetchPerson() }
    }

    /** Turns the home's private mode off, so the person's security settings can be changed again. */
    override fun dismissPrivacyMode() {
        val current = person ?: return
        // Sends a WifiNetwork with only privateMode set to false, then renders the returned
        // network together with the person loaded earlier.
        disposables.add(
            customerRepository.patchWifiNetwork(WifiNetwork().apply { privateMode = false })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ network -> view.renderWifi(network, current) }, view::onError)
        )
    }

    /** Reads the person's record, changes it by [change] and writes it back. */
    private fun save(change: (PersonDomainModel) -> PersonDomainModel, onSaved: () -> Unit) {
        val id = personId ?: return
        // Because the stored record is read first, change edits the cloud's current copy rather
        // than the screen's model; the write starts only after the read succeeds, and a failure of
        // either step goes to onError.
        disposables.add(
            customerRepository.getPerson(id)
                .flatMap { stored -> customerRepository.editPerson(id, change(stored)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSaved() }, view::onError)
        )
    }

    /**
     * Maps a device for the sheet: a connected device becomes CONNECTED and any other becomes
     * DISCONNECTED, the zone is HOME and personId is passed along; name is set after construction.
     */
    private fun DeviceDomainModel2.toUiModel() = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, null, null, null, channel, freqBand, null,
        if (isConnected) SummaryResponse.ConnectionState.CONNECTED else SummaryResponse.ConnectionState.DISCONNECTED,
        null, null, null, null, freeze, AccessZoneUiModel.Type.HOME, null, null, null, personId, null, null, false,
    ).also { it.name = name }
}
