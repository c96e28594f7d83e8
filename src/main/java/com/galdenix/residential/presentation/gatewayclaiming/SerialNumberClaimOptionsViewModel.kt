/*
 * Backs the screen that lists ways to claim a gateway by serial number. Each option handler emits
 * a navigation event, while camera scanning is split into two steps. onCameraScanRequested only
 * emits an effect, and observeCameraPermission, called separately, reads the permission state and
 * routes the result. Use cases run on an executor bound to viewModelScope. Their callbacks emit
 * events or effects, or copy new values into SerialNumberClaimOptionsViewState.
 */
package com.galdenix.residential.presentation.gatewayclaiming

import androidx.lifecycle.viewModelScope
import com.galdenix.wifi.domain.permission.model.CameraPermissionStateDomainModel
import dz.CameraPermissionDenied
import dz.CameraScanRequested
import dz.OptionFour
import dz.OptionOne
import dz.OptionTwo
import dz.SerialNumberClaimOptionsViewState
import dz.SerialNumberEntered
import gj.UseCaseExecutor
import jy.BaseViewModel
import ky.BusinessUnitSelectNavigation
import dt.GetSupportedModemsLinkUseCase
import h00.OpenUrl
import kotlinx.coroutines.CoroutineScope
import v70.AdvancedConfigurationEnabledUseCase
import x70.GetCameraPermissionStateUseCase

internal class SerialNumberClaimOptionsViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val advancedConfigurationEnabledUseCase: AdvancedConfigurationEnabledUseCase,
    private val getSupportedModemsLinkUseCase: GetSupportedModemsLinkUseCase,
    private val getCameraPermissionStateUseCase: GetCameraPermissionStateUseCase
) : BaseViewModel<SerialNumberClaimOptionsViewState, BusinessUnitSelectNavigation>() {

    /**
     * Built on first access and then reused, so every use case call in this class shares one
     * executor tied to viewModelScope.
     */
    private val useCaseExecutor by lazy {
        useCaseExecutorProvider(viewModelScope)
    }

    override fun createInitialState(): SerialNumberClaimOptionsViewState {
        return SerialNumberClaimOptionsViewState()
    }

    fun onOptionOne() {
        emitEvent(OptionOne)
    }

    fun onOptionTwo() {
        emitEvent(OptionTwo)
    }

    fun onSerialNumberEntered() {
        // Created with no argument here, unlike the QR path, which passes the scanned serial
        // number.
        emitEvent(SerialNumberEntered())
    }

    fun onOptionFour() {
        emitEvent(OptionFour)
    }

    fun onCameraScanRequested() {
        emitEffect(CameraScanRequested)
    }

    fun observeCameraPermission() {
        // The permission state goes to processCameraPermissionState. Granted emits OptionTwo, and
        // any other state emits CameraPermissionDenied as an effect.
        useCaseExecutor.execute(getCameraPermissionStateUseCase, ::processCameraPermissionState)
    }

    fun openModemsLink() {
        useCaseExecutor.execute(getSupportedModemsLinkUseCase, { link ->
            emitEvent(OpenUrl(link))
        })
    }

    fun onRetry() {
        // Retrying reruns only the advanced configuration lookup. The modem link and camera calls
        // are not repeated.
        observeAdvancedConfiguration()
    }

    private fun processCameraPermissionState(model: CameraPermissionStateDomainModel) {
        if (model is CameraPermissionStateDomainModel.Granted) {
            emitEvent(OptionTwo)
        } else {
            emitEffect(CameraPermissionDenied)
        }
    }

    private fun observeAdvancedConfiguration() {
        // This class starts the lookup only from onRetry. Until then,
        // isAdvancedConfigurationEnabled keeps whatever value SerialNumberClaimOptionsViewState
        // starts with.
        useCaseExecutor.execute(advancedConfigurationEnabledUseCase, { enabled ->
            updateState { it.copy(isAdvancedConfigurationEnabled = enabled) }
        })
    }
}
