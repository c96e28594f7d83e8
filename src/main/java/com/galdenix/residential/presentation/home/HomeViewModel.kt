package com.galdenix.residential.presentation.home

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.support.GetSupportLinksUseCase
import com.galdenix.residential.domain.support.SupportLinksDomainModel
import com.galdenix.wifi.domain.gatewayclaiming.model.GatewayStateDomainModel
import com.galdenix.wifi.domain.support.model.SupportInformationDomainModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import exception.DomainToPresentationExceptionMapper
import gateway.FindGatewayUseCase
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * The residential home's view model, with what its contact-support sheet reads: the support
 * channels (questions, e-mail and call from the support information; chat, Wi-Fi checkup and
 * community forum from the cloud configuration, each offered when it holds a value) and whether the
 * home is offline (it has pods and none is online).
 */
class HomeViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val getSupportLinksUseCase: GetSupportLinksUseCase,
    private val findGatewayUseCase: FindGatewayUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : BaseViewModel<HomeViewState, Unit>(useCaseExecutorProvider, logger, domainToPresentationExceptionMapper) {

    override fun initialState() = HomeViewState()

    override fun onFragmentViewCreated() {
        start(findGatewayUseCase, onSuccess = ::presentGatewayState, onError = ::handleError)
        start(getSupportInformationUseCase, onSuccess = ::presentSupportInformation, onError = ::handleError)
        start(getSupportLinksUseCase, onSuccess = ::presentSupportLinks, onError = ::handleError)
    }

    private fun presentGatewayState(gatewayState: GatewayStateDomainModel) = updateState { state ->
        state.copy(isOffline = gatewayState == GatewayStateDomainModel.WaitingForSignal)
    }

    private fun presentSupportInformation(information: SupportInformationDomainModel) = updateState { state ->
        state.copy(
            contacts = state.contacts.copy(
                isSupportQuestionsEnabled = information.isSupportQuestionsEnabled,
                supportQuestions = information.supportQuestionsUrl,
                isEmailUsEnabled = information.isSupportEmailEnabled,
                emailUs = information.supportEmail,
                isCallUsEnabled = information.isCallSupportEnabled,
                callUs = information.supportPhoneNumber
            )
        )
    }

    private fun presentSupportLinks(links: SupportLinksDomainModel) = updateState { state ->
        state.copy(
            contacts = state.contacts.copy(
                isChatSupportEnabled = links.chatSupportUrl.isNotBlank(),
                chatSupport = links.chatSupportUrl,
                isWifiCheckupEnabled = links.wifiCheckupUrl.isNotBlank(),
                wifiCheckup = links.wifiCheckupUrl,
                isCommunityForumsEnabled = links.communityForumUrl.isNotBlank(),
                communityForums = links.communityForumUrl
            )
        )
    }
}

/** What the home shows: whether it is offline and how support is reached. */
data class HomeViewState(
    val isOffline: Boolean = false,
    val contacts: HomeContacts = HomeContacts()
)

/** Each support channel: whether it is offered, and how it is reached. All off at first. */
data class HomeContacts(
    val isSupportQuestionsEnabled: Boolean = false,
    val supportQuestions: String = "",
    val isEmailUsEnabled: Boolean = false,
    val emailUs: String = "",
    val isCallUsEnabled: Boolean = false,
    val callUs: String = "",
    val isChatSupportEnabled: Boolean = false,
    val chatSupport: String = "",
    val isWifiCheckupEnabled: Boolean = false,
    val wifiCheckup: String = "",
    val isCommunityForumsEnabled: Boolean = false,
    val communityForums: String = ""
)
