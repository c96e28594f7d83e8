/*
 * Drives the device rename screen with two use cases run through the base view model's executor.
 * One fills the nickname in the state and the other saves a new one, and both send their failures
 * through a single mapper to the error notification.
 */
package com.galdenix.wifi.presentation.devicedetails

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.model.DeviceRenameDomainModel
import com.galdenix.wifi.domain.device.usecase.GetDeviceNicknameUseCase
import com.galdenix.wifi.domain.device.usecase.UpdateDeviceNicknameUseCase
import com.galdenix.common.domain.base.model.exception.DomainException
import devicenickname.UpdateDeviceNicknameViewState
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * Renaming a device: shows the nickname the cloud holds, saves the typed one and then leaves the
 * screen; a failure is shown and the screen stays.
 */
class UpdateDeviceNicknameViewModel(
    private val getDeviceNicknameUseCase: GetDeviceNicknameUseCase,
    private val updateDeviceNicknameUseCase: UpdateDeviceNicknameUseCase,
    private val generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<UpdateDeviceNicknameViewState, Unit>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    /**
     * The state keeps its defaults until loadNickname's result arrives.
     */
    override fun initialState() = UpdateDeviceNicknameViewState()

    /** Loads the nickname of the device with [macAddress]. */
    fun loadNickname(macAddress: String) {
        // Nothing is loaded until the screen calls this with the MAC, and on success only the
        // nickname field changes.
        useCaseExecutor.execute(getDeviceNicknameUseCase, macAddress, { nickname ->
            updateState { it.copy(nickname = nickname) }
        }, ::showError)
    }

    fun updateNickname(macAddress: String, nickname: String) {
        // The MAC and the typed name are sent together as one rename model, and the name goes out
        // as typed, with no trimming or checks here.
        useCaseExecutor.execute(updateDeviceNicknameUseCase, DeviceRenameDomainModel(macAddress, nickname), {
            navigateBack()
        }, ::showError)
    }

    /**
     * Load and save share this method, so both show their failures the same way.
     */
    private fun showError(error: DomainException) =
        notifyError(generalDomainToPresentationExceptionMapper.toPresentation(error))
}
