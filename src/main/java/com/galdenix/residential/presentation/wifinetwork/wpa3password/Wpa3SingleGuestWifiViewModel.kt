/*
 * Tracks whether a guest Wi-Fi password is present and opens the WPA3 limited-mode more-info page.
 * onReload and onRefresh both just call the base class refresh.
 */
package com.galdenix.residential.presentation.wifinetwork.wpa3password

import command.DialogCommand
import destination.Wpa3SingleGuestEvent
import errormapper.GeneralExceptionMapper
import usecase.UseCaseExecutor
import logging.ErrorLogger
import model.SingleGuestWifiState
import moreinfo.Wpa3LimitedMoreInfoUseCase
import viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class Wpa3SingleGuestWifiViewModel(
    private val getWpa3LimitedMoreInfoUseCase: Wpa3LimitedMoreInfoUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralExceptionMapper
) : BaseViewModel<SingleGuestWifiState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    override fun initialState() = SingleGuestWifiState()

    fun onReload() {
        refresh()
    }

    fun openWpa3LimitedMoreInfo() {
        // Only a success block is given; the URL string the use case returns is wrapped in an
        // OpenMoreInfo event.
        executor().call(
            useCase = getWpa3LimitedMoreInfoUseCase,
            block = {
                sendEvent(Wpa3SingleGuestEvent.OpenMoreInfo(it))
            }
        )
    }

    fun updatePassword(password: String) {
        // Keeps no password text, only whether it is non-empty: "" gives false and any other
        // string gives true.
        updateState { it.copy(hasPassword = password.isNotEmpty()) }
    }

    fun onRefresh() {
        refresh()
    }

}
