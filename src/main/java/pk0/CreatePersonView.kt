package pk0

import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.person.PersonUiModel

/** What the new-person screen shows for [CreatePersonPresenter]. */
interface CreatePersonView {

    /** The name is empty: a person cannot be saved without one. */
    fun showNameEmptyError()

    fun showDefaultNameHint()

    /** The location's devices to choose from, with the people they belong to now. */
    fun showDevicePersonList(devicePersonPair: Pair<List<DeviceUiModel>, List<PersonUiModel>>)

    /** The save waits for the user's confirmation in the saving dialog. */
    fun showSavingProgress()

    fun showError(throwable: Throwable?)

    fun dismissLoading()

    /** The person was made on the cloud: the screen returns their [newPersonId] and [personName]. */
    fun onPersonCreated(newPersonId: String?, personName: String?)
}
