package roomassignment

import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import exception.DomainToPresentationExceptionMapper
import extensions.subscribeSafely
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import mvi.BusinessUnitSelectNavigation

/**
 * Shared by the screens of the room assignment graph: it lists the location's devices for the
 * room, and keeps the devices chosen for it, which the graph's screens read back.
 */
class AssignRoomToDevicesViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    exceptionMapper: DomainToPresentationExceptionMapper,
    private val customerRepository: CustomerRepository,
    // Where the chosen devices go back to the room assignment screen.
    private val selection: RoomAssignmentSelection = RoomAssignmentSelection()
) : BaseViewModel<ViewState, BusinessUnitSelectNavigation>(useCaseExecutorProvider, errorLogger, exceptionMapper) {

    private val disposables = CompositeDisposable()

    /** The MAC addresses of the devices chosen for the room. */
    var selectedDeviceIds: List<String> = emptyList()
        private set

    override fun initialState(): ViewState = ViewState.Loading

    fun initialize(deviceIds: Array<String>) {
        selectedDeviceIds = deviceIds.toList()
        disposables.add(
            customerRepository.getDevices(CachePolicy.NETWORK_ONLY).subscribeOn(Schedulers.io()).subscribeSafely(
                { devices -> updateState(ViewState.Content(devices)) },
                { error -> handleError(UnknownDomainException(error)) }
            )
        )
    }

    /** Keeps the chosen devices for the room and leaves the selection. */
    fun torriFen(selectedDevices: List<String>) {
        selectedDeviceIds = selectedDevices
        selection.deviceIds = selectedDevices
        navigateBack()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
