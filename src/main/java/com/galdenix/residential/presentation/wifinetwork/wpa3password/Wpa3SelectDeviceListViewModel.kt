package com.galdenix.residential.presentation.wifinetwork.wpa3password

import command.DialogCommand
import errormapper.GeneralExceptionMapper
import usecase.UseCaseExecutor
import logging.ErrorLogger
import model.Wpa3SelectDeviceListState
import ck.RefreshingViewModel as BaseViewModel
import vs0.n0_2

class Wpa3SelectDeviceListViewModel(
    useCaseExecutorProvider: (n0_2) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralExceptionMapper
) : BaseViewModel<Wpa3SelectDeviceListState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    override fun initialState() = Wpa3SelectDeviceListState()

    /**
     * Retry and refresh both call refresh(), so they reload the same way.
     */
    fun onRetry() {
        refresh()
    }

    fun onRefresh() {
        refresh()
    }
}
