package pk0

import android.net.Uri
import com.filestack.Config
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The new-person screen's presenter: it lists the location's devices with the people they belong
 * to, judges the name as it is typed, and makes the person on the cloud with the chosen picture
 * (a built-in profile, or an image uploaded first) and devices once the user confirms the save.
 * Calls run while the screen is resumed; [pause] drops them.
 */
class CreatePersonPresenter(
    private val view: CreatePersonView,
    private val customerRepository: CustomerRepository,
    private val config: Config,
    private val userImageProcessor: UserImageProcessor,
) {

    private val disposables = CompositeDisposable()

    /** The save that the saving dialog waits to confirm. */
    private var pendingSave: Single<Person>? = null
    private var pendingName: String? = null

    /** Whether a name has been typed yet: the empty field of a new screen is not an error. */
    private var nameTyped = false

    fun resume() {
        disposables.add(
            customerRepository.getHomeFacade(HomeFacade.DEVICES, HomeFacade.PERSONS).firstOrError()
                .map { facade ->
                    Pair(
                        facade.devices.orEmpty().map { it.toUiModel() },
                        facade.persons.orEmpty().map { PersonUiModel(it.id, it.nickname.orEmpty(), it.imageId, it.homeAwayNotification) },
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showDevicePersonList, view::showError)
        )
    }

    fun pause() {
        disposables.clear()
    }

    fun onNameChanged(name: String) {
        if (name.isNotBlank()) {
            nameTyped = true
            view.showDefaultNameHint()
        } else if (nameTyped) {
            view.showNameEmptyError()
        }
    }

    /** A person with the built-in picture [profileType] ("PROFILE_MAN" or "PROFILE_WOMAN"). */
    fun savePersonWithProfileType(name: String, profileType: String, assignedMacs: List<String>) {
        askToSave(name) { customerRepository.createPerson(newPerson(name, profileType, assignedMacs)) }
    }

    /** The picture at [imageUri] is uploaded first; its upload id becomes the person's picture. */
    fun savePersonWithImage(name: String, imageUri: Uri, assignedMacs: List<String>) {
        askToSave(name) {
            userImageProcessor.upload(config, imageUri)
                .flatMap { imageId -> customerRepository.createPerson(newPerson(name, imageId, assignedMacs)) }
        }
    }

    /** The user confirmed the save: the person is made, and the screen returns them. */
    fun confirmSave() {
        val save = pendingSave ?: return
        val name = pendingName
        pendingSave = null
        disposables.add(
            save.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ person -> view.onPersonCreated(person.id, person.nickname ?: name) }, { error ->
                    view.dismissLoading()
                    view.showError(error)
                })
        )
    }

    private fun askToSave(name: String, save: () -> Single<Person>) {
        if (name.isBlank()) {
            view.showNameEmptyError()
            return
        }
        pendingName = name
        pendingSave = Single.defer(save)
        view.showSavingProgress()
    }

    private fun newPerson(name: String, imageId: String, assignedMacs: List<String>) = Person().apply {
        nickname = name
        this.imageId = imageId
        assignedDevices = assignedMacs
    }

    private fun Device.toUiModel() = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, connectionStateChangeAt, vapType, networkId, channel, freqBand, roomId,
        connectionState, health, leafToRoot, bandwidth, alerts, freeze, AccessZoneUiModel.Type.HOME,
        null, keyId, null, personId, kind, quarantine, locallyAdministeredMac ?: false,
    ).also { it.name = (name as String?) ?: nickname ?: hostName ?: mac }
}
