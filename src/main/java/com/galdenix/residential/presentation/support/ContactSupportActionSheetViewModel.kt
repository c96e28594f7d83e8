/*
 * Loads support contact details into SupportState as soon as the view is created.
 * loadSupportInformation runs the use case through the executor supplied by the base class. Its
 * success callback copies the email flag, email and both phone fields from the domain model into
 * the state. The other fields of the state keep their values.
 */
package com.galdenix.residential.presentation.support

import com.galdenix.wifi.domain.support.model.SupportInformationDomainModel
import errorlogging.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import supportinformation.GetSupportInformationUseCase
import supportstate.SupportState
import uievent.DialogCommand
import usecaseexecution.UseCaseExecutor
import usecaseviewmodel.BaseUseCaseViewModel

class ContactSupportActionSheetViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseUseCaseViewModel<SupportState, DialogCommand>(useCaseExecutorProvider, errorLogger) {

    override val initialState: SupportState
        get() = SupportState()

    /**
     * Loading is started by the view's creation rather than by the constructor.
     */
    override fun onViewCreated() {
        loadSupportInformation()
    }

    /**
     * This is public, so the view can call it again to reload; each success overwrites the four
     * fields.
     */
    fun loadSupportInformation() {
        useCaseExecutor().execute(getSupportInformationUseCase) { domainModel: SupportInformationDomainModel ->
            updateState {
                // copy replaces only the four support fields, so any other value in SupportState
                // survives a reload.
                it.copy(
                    isSupportEmailEnabled = domainModel.isSupportEmailEnabled,
                    supportEmail = domainModel.supportEmail,
                    supportDisplayPhoneNumber = domainModel.supportDisplayPhoneNumber,
                    supportPhoneNumber = domainModel.supportPhoneNumber
                )
            }
        }
    }
}
