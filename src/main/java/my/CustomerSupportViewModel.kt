package my

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import command.DialogCommand
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import partner.PartnerPrefs
import presentation.PresentationDestination

/**
 * The support page's manage-your-data and trademarks entries: each shows when the partner gives
 * its page, and a tap opens that page (the data page in the app, the trademarks as a link).
 */
class CustomerSupportViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    exceptionMapper: DomainToPresentationExceptionMapper,
    private val partnerPrefs: PartnerPrefs
) : BaseViewModel<CustomerSupportViewState, DialogCommand>(useCaseExecutorProvider, errorLogger, exceptionMapper) {

    override fun initialState() = CustomerSupportViewState(
        manageDataState = if (partnerPrefs.getManageDataUrl().isNotEmpty()) ManageDataState.Visible else ManageDataState.Hidden,
        trademarksState = if (partnerPrefs.getTrademarksUrl().isNotEmpty()) TrademarksState.Visible else TrademarksState.Hidden
    )

    fun onManageDataClick() {
        navigate(WebLink(partnerPrefs.getManageDataUrl()))
    }

    fun onTrademarksClick() {
        navigate(ExternalLink(partnerPrefs.getTrademarksUrl()))
    }

    data class ExternalLink(val url: String) : PresentationDestination

    data class WebLink(val url: String) : PresentationDestination
}
