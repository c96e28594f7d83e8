/*
 * Marks through the store that the camera was asked for, so a permission still not granted then
 * reads as Denied, not Missing.
 */
package camerapermission

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Keeps that the app has asked for the camera. */
class SetCameraPermissionRequestedUseCase(
    private val store: CameraPermissionStore,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider) {

    /**
     * Saves the flag on the phone and pushes it to requestedState.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) = store.setRequested()
}
