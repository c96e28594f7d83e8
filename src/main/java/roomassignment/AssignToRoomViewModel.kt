package roomassignment

import avatar.AvatarMode
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.room.Room
import device.Consumer
import exception.DomainToPresentationExceptionMapper
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import mvi.BusinessUnitSelectNavigation
import room.RoomRepository

/**
 * The room assignment, shared by the screens of the room_assignment graph. It puts the device the
 * flow was opened for, with the devices chosen on the device selection, in the room the user names:
 * an existing room of that name, or a new one. A device stands in one room, so the devices leave
 * the rooms they stood in.
 */
class AssignToRoomViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    exceptionMapper: DomainToPresentationExceptionMapper,
    private val customerRepository: CustomerRepository,
    private val roomRepository: RoomRepository,
    private val selection: RoomAssignmentSelection,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BaseViewModel<AssignToRoomViewState, BusinessUnitSelectNavigation>(useCaseExecutorProvider, errorLogger, exceptionMapper) {

    private val disposables = CompositeDisposable()

    private var keyDevice: String? = null
    private var rooms: List<Room> = emptyList()

    override fun initialState(): AssignToRoomViewState = AssignToRoomViewState.Content(emptyList(), emptyList())

    /** The device the flow was opened for, then the others chosen for the room. */
    fun chosenDevices(): List<String> =
        (listOfNotNull(keyDevice) + selection.deviceIds).distinctBy { it.lowercase() }

    /** The id of the room named [name], or none for a room still to be made. */
    fun roomIdOf(name: String): String? = rooms.firstOrNull { it.name.equals(name, true) }?.id

    /**
     * Shows the devices going in the room at once (by MAC until their names are read), then reads
     * their names and the rooms, whose names join [suggestions].
     */
    fun loadRoomAssignment(deviceId: String, suggestions: List<String>) {
        if (keyDevice != deviceId) {
            keyDevice = deviceId
            selection.deviceIds = emptyList()
        }
        val known = currentViewState().devices.associateBy { it.mac.lowercase() }
        val chosen = chosenDevices()
        updateState(
            AssignToRoomViewState.Content(
                chosen.map { known[it.lowercase()] ?: Consumer(it, it, null, AvatarMode.ICON) },
                currentViewState().roomSuggestions.ifEmpty { suggestions }
            )
        )
        disposables.add(
            Single.zip(
                customerRepository.getDevices(CachePolicy.NETWORK_ONLY).firstOrError(),
                roomRepository.getRooms(),
                BiFunction { devices: List<domain.DeviceDomainModel2>, locationRooms: List<Room> -> devices to locationRooms }
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ (devices, locationRooms) ->
                    rooms = locationRooms
                    val byMac = devices.associateBy { it.mac.lowercase() }
                    updateState(
                        AssignToRoomViewState.Content(
                            chosen.map { mac ->
                                val device = byMac[mac.lowercase()]
                                Consumer(mac, device?.nickname ?: device?.name ?: mac, device?.category, AvatarMode.ICON)
                            },
                            (suggestions + locationRooms.mapNotNull { it.name }).distinctBy { it.lowercase() }
                        )
                    )
                }, ::showError)
        )
    }

    /** Puts the chosen devices in the room [name] and leaves the flow. */
    fun assignRoom(name: String) {
        val chosen = chosenDevices()
        fun isChosen(mac: String) = chosen.any { it.equals(mac, true) }
        val room = rooms.firstOrNull { it.name.equals(name, true) }
        val leaving = rooms.filter { it != room && it.devices.any(::isChosen) }
            .map { roomRepository.setRoomDevices(it, it.devices.filterNot(::isChosen)) }
        val joining = if (room != null) {
            roomRepository.setRoomDevices(room, (room.devices + chosen).distinctBy { it.lowercase() })
        } else {
            roomRepository.createRoom(name, chosen)
        }
        disposables.add(
            Completable.concat(leaving + joining)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ navigateBack() }, ::showError)
        )
    }

    private fun showError(error: Throwable) {
        ErrorLogger.log(error, "The room could not be read or assigned")
        val state = currentViewState()
        updateState(AssignToRoomViewState.Error(state.devices, state.roomSuggestions, error))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
