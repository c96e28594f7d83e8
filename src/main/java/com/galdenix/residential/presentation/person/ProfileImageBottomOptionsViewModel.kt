/*
 * Checks the camera permission for the profile image options sheet and turns the answer into a UI
 * signal. requestCameraPermissionState runs the permission use case through an executor, and
 * processCameraPermissionState receives the result. A granted state fires permissionGrantedEvent,
 * and every other state shows DeniedDialog. The emit methods let the view fire the same signals
 * directly, close the sheet, or open system settings through a navigation destination.
 */
package com.galdenix.residential.presentation.person

import androidx.lifecycle.viewModelScope
import camerapermission.GetCameraPermissionStateUseCase
import com.galdenix.wifi.domain.permission.model.CameraPermissionStateDomainModel
import kotlinx.coroutines.CoroutineScope
import profileimage.BusinessUnitSelectNavigation
import profileimage.Consumer
import profileimagenavigation.DeniedDialog
import profileimagenavigation.OpenSystemSettings
import uievent.SingleLiveEvent
import usecaseexecution.UseCaseExecutor
import viewmodel.BaseViewModel

class ProfileImageBottomOptionsViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val getCameraPermissionStateUseCase: GetCameraPermissionStateUseCase
) : BaseViewModel<Consumer, BusinessUnitSelectNavigation>() {

    /**
     * The provider runs once, on first use, and gets viewModelScope, so work it starts is tied to
     * this view model's lifetime.
     */
    private val useCaseExecutor by lazy { useCaseExecutorProvider(viewModelScope) }

    val permissionGrantedEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    fun emitPermissionGranted() {
        permissionGrantedEvent.send(Unit)
    }

    fun emitOpenSystemSettings() {
        openDestination(OpenSystemSettings)
    }

    fun emitClose() {
        closeEvent.send(Unit)
    }

    fun requestCameraPermissionState() {
        useCaseExecutor.execute(
            getCameraPermissionStateUseCase,
            ::processCameraPermissionState
        )
    }

    private fun processCameraPermissionState(
        permissionStateDomainModel: CameraPermissionStateDomainModel
    ) {
        // Any state other than Granted, including any added later, falls to the denied dialog.
        when (permissionStateDomainModel) {
            is CameraPermissionStateDomainModel.Granted -> permissionGrantedEvent.send(Unit)
            else -> showDialog(DeniedDialog)
        }
    }

    override val initialState: Consumer
        get() = Consumer()
}
