package com.galdenix.node.onboarding.presentation.addnodes.model

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.support.model.SupportInformationDomainModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * The add-nodes support sheet's view model: the support channels come from the support
 * information (questions link, e-mail, phone number); a channel is offered when it is enabled there.
 * The support information names no chat, so chat stays off.
 */
class AddNodesContactSupportViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : BaseViewModel<AddNodesContactSupportViewState, Unit>(
    useCaseExecutorProvider,
    logger,
    domainToPresentationExceptionMapper
) {

    override fun initialState(): AddNodesContactSupportViewState = AddNodesContactSupportViewState()

    override fun onFragmentViewCreated() {
        start(getSupportInformationUseCase, onSuccess = ::presentSupportOptions, onError = ::handleError)
    }

    private fun presentSupportOptions(supportInformation: SupportInformationDomainModel) {
        updateState { state ->
            state.copy(
                options = AddNodesContactSupportOptions(
                    questionsEnabled = supportInformation.isSupportQuestionsEnabled,
                    questionsContact = supportInformation.supportQuestionsUrl,
                    emailEnabled = supportInformation.isSupportEmailEnabled,
                    emailContact = supportInformation.supportEmail,
                    callEnabled = supportInformation.isCallSupportEnabled,
                    callContact = supportInformation.supportPhoneNumber
                )
            )
        }
    }
}

/** What the support sheet shows: its channels. */
data class AddNodesContactSupportViewState(
    val options: AddNodesContactSupportOptions = AddNodesContactSupportOptions()
)

/** Each support channel: whether it is offered, and how it is reached. All off at first. */
data class AddNodesContactSupportOptions(
    val questionsEnabled: Boolean = false,
    val questionsContact: String = "",
    val emailEnabled: Boolean = false,
    val emailContact: String = "",
    val callEnabled: Boolean = false,
    val callContact: String = "",
    val chatEnabled: Boolean = false,
    val chatContact: String = ""
)
