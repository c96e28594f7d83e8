package em0

import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStateRequest
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesRequest
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.room.Room
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import room.RoomRepository
import viewmodel.BaseViewModel

/**
 * The motion device editor: the motion devices (the sounding ones) grouped by the room they stand
 * in, the others under the portable devices header. The user edits nicknames, whether the motion
 * dashboard shows a device, and the names of the rooms; nothing reaches the cloud before
 * [saveChanges].
 */
class EditDorviRenViewModel(
    private val customerRepository: CustomerRepository,
    private val roomRepository: RoomRepository,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BaseViewModel<EditDorviRenViewState, EditDeviceDialogCommand>() {

    private val disposables = CompositeDisposable()

    private var portableGroup = ""
    private var rooms: List<Room> = emptyList()
    private var devices: List<EditDeviceItem.Device> = emptyList()

    /** The groups the user opened or closed, with the state they have now. */
    private val expanded = mutableMapOf<String, Boolean>()

    private val nicknames = mutableMapOf<String, String>()
    private val visibility = mutableMapOf<String, Boolean>()

    /** New room names by the room's name when it was loaded. */
    private val renamedGroups = mutableMapOf<String, String>()

    override fun createInitialState() = EditDorviRenViewState()

    /** Reads the motion devices and the rooms; devices in no room go under [portableLabel]. */
    fun loadDevices(portableLabel: String) {
        portableGroup = portableLabel
        disposables.add(
            Single.zip(
                customerRepository.getSoundingState(),
                customerRepository.getDevices(CachePolicy.NETWORK_ONLY).firstOrError(),
                roomRepository.getRooms(),
                Function3 { sounding, locationDevices, locationRooms ->
                    val byMac = locationDevices.associateBy { it.mac.lowercase() }
                    locationRooms to sounding.soundingStates.filter { it.enable }.map { state ->
                        val device = byMac[state.mac.lowercase()]
                        val room = locationRooms.firstOrNull { room -> room.devices.any { it.equals(state.mac, true) } }
                        EditDeviceItem.Device(
                            group = room?.name ?: portableLabel,
                            mac = state.mac,
                            name = device?.name ?: state.mac,
                            nickname = device?.nickname,
                            icon = device?.icon,
                            includeInDashboard = state.auto,
                        )
                    }
                }
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ (locationRooms, motionDevices) ->
                    rooms = locationRooms
                    devices = motionDevices
                    nicknames.clear()
                    visibility.clear()
                    renamedGroups.clear()
                    render()
                }, ::showError)
        )
    }

    /** The row already shows the nickname: a render would rebind the list while it lays out or a field has focus. */
    fun editDeviceNickname(mac: String, nickname: String) {
        nicknames[mac] = nickname
    }

    fun setDeviceVisibility(mac: String, includeInDashboard: Boolean) {
        visibility[mac] = includeInDashboard
        render()
    }

    /**
     * A click on a group's header. A room group ([isExpanded]: rooms are always shown open) asks
     * for a new name; the portable group opens or closes.
     */
    fun toggleGroup(group: String, isExpanded: Boolean) {
        if (isExpanded) {
            updateState { it.copy(isConfirmEnabled = true) }
            sendCommand(EditDeviceDialogCommand(group))
        } else {
            expanded[group] = !(expanded[group] ?: false)
            render()
        }
    }

    /** The rename dialog may confirm a name that is not blank and that no other group has. */
    fun onGroupNameChanged(group: String, newGroup: String) {
        val name = newGroup.trim()
        val taken = shownGroups().any { it != group && it.equals(name, true) }
        updateState { it.copy(isConfirmEnabled = name.isNotEmpty() && !taken) }
    }

    fun renameGroup(group: String, newGroup: String) {
        val name = newGroup.trim()
        if (name.isEmpty() || name == group) return
        val original = renamedGroups.entries.firstOrNull { it.value == group }?.key ?: group
        renamedGroups[original] = name
        render()
    }

    /** Writes the nicknames, the dashboard choices and the room names, then reads everything anew. */
    fun saveChanges() {
        val nicknameCalls = nicknames.filter { (mac, nickname) -> devices.first { it.mac == mac }.nickname.orEmpty() != nickname }
            .map { (mac, nickname) -> customerRepository.updateDeviceName(mac, nickname) }
        val changedVisibility = visibility.filter { (mac, shown) -> devices.first { it.mac == mac }.includeInDashboard != shown }
        val soundingCall = if (changedVisibility.isEmpty()) Completable.complete() else
            customerRepository.updateSoundingState(
                SoundingStatesRequest(changedVisibility.map { (mac, shown) -> SoundingStateRequest(mac, shown) })
            ).ignoreElement()
        val roomCalls = renamedGroups.mapNotNull { (group, name) ->
            rooms.firstOrNull { it.name == group }?.let { roomRepository.renameRoom(it, name) }
        }
        disposables.add(
            Completable.concat(nicknameCalls + soundingCall + roomCalls)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ loadDevices(portableGroup) }, ::showError)
        )
    }

    private fun shownGroups() = devices.map { renamedGroups[it.group] ?: it.group }.distinct()

    /** The rooms in name order, then the portable devices; each group's header, then its devices while open. */
    private fun render() {
        val shown = devices.map {
            it.copy(
                group = renamedGroups[it.group] ?: it.group,
                nickname = nicknames[it.mac] ?: it.nickname,
                includeInDashboard = visibility[it.mac] ?: it.includeInDashboard,
            )
        }
        val groups = shown.groupBy { it.group }.toSortedMap(compareBy<String> { it == portableGroup }.thenBy { it })
        val items = groups.flatMap { (group, members) ->
            val open = expanded[group] ?: (group != portableGroup)
            listOf(EditDeviceItem.Header(group, open, members.size)) + if (open) members else emptyList()
        }
        updateState { it.copy(devices = items, error = null) }
    }

    private fun showError(error: Throwable) {
        ErrorLogger.log(error, "Motion devices could not be read or saved")
        updateState { it.copy(error = error) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
