/*
 * Runs a buy-pod promo video screen: at creation it sets whether continuing is allowed from the
 * pod count and loads the video URL and support phone number. Hiding the video changes state,
 * stopping playback is sent as a view command, and continuing navigates on with the screen's entry
 * point, then dismisses.
 */
package com.galdenix.residential.presentation.buypod.model

import base.BaseViewModel
import buypod.BuyPodPromoVideoState
import com.galdenix.wifi.domain.support.model.SupportInformationDomainModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import command.DialogCommand
import logger.ErrorLogger
import support.GetSupportInformationUseCase
import config.ConfigRepository
import kotlinx.coroutines.CoroutineScope
import navigation.BuyPodDestination
import viewcommand.ViewCommand

class BuyPodPromoVideoViewModel(
    errorLogger: ErrorLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val configRepository: ConfigRepository,
    private val getSupportInformationUseCase: GetSupportInformationUseCase
) : BaseViewModel<BuyPodPromoVideoState, DialogCommand>(useCaseExecutorProvider, errorLogger) {

    init {
        // Called from init, so both updates start as soon as the view model is built.
        observeState()
    }

    override fun createInitialState(): BuyPodPromoVideoState {
        return BuyPodPromoVideoState()
    }

    override fun observeState() {
        // A pod count of 0 leaves canContinue false, and any positive count, such as 1, makes it
        // true.
        setState { lastState ->
            lastState.copy(
                canContinue = configRepository.availablePodCount() > 0
            )
        }
        // Only the success callback changes state, so the video URL and phone number keep their
        // initial values until the use case succeeds.
        useCaseExecutor.execute(getSupportInformationUseCase, onSuccess = { supportInformation: SupportInformationDomainModel ->
            setState { lastState ->
                lastState.copy(
                    videoUrl = supportInformation.buyPodPromoVideoUrl,
                    supportPhoneNumber = supportInformation.supportPhoneNumber
                )
            }
        })
    }

    fun dismissVideo() {
        setState { lastState -> lastState.copy(isVideoVisible = false) }
    }

    fun closeVideo() {
        sendCommand(ViewCommand.SetVideoPlaying(false))
    }

    fun onContinueClicked() {
        navigate(BuyPodDestination.Continue(screenArguments().entryPoint))
        dismiss()
    }
}
