/*
 * Holds the default select-device-list state and offers two entry points, onRetry and onRefresh,
 * that both only call the base class refresh, so a retry after an error and a user refresh run the
 * same path.
 */
package com.galdenix.residential.presentation.wifinetwork.wpa3password

import command.DialogCommand
import errormapper.GeneralExceptionMapper
import usecase.UseCaseExecutor
import logging.ErrorLogger
import model.Wpa3SelectDeviceListState
import viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class Wpa3SelectDeviceListViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralExceptionMapper
) : BaseViewModel<Wpa3SelectDeviceListState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    override fun initialState() = Wpa3SelectDeviceListState()

    fun onRetry() {
        refresh()
    }

    fun onRefresh() {
        refresh()
    }
}
