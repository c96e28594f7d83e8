package camerapermission

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.wifi.domain.permission.model.CameraPermissionStateDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The camera permission's state now, and again each time it changes after the app asks for the camera. */
class GetCameraPermissionStateUseCase(
    private val store: CameraPermissionStore,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, CameraPermissionStateDomainModel>(coroutineContextProvider) {

    override fun executeInBackground(request: Unit): Flow<CameraPermissionStateDomainModel> =
        store.requestedState.map { store.state() }.distinctUntilChanged()
}
