/*
 * Supplies the person details header screen with its starting state, an empty
 * PersonDetailsHeaderState, through the initialState hook of BaseViewModel.
 */
package com.galdenix.wifi.presentation.person

import person.model.PersonDetailsHeaderState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import presentationerror.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import errorlogging.ErrorLogger
import person.device2.PersonDomainToPresentationMapper

class PersonDetailsHeaderViewModel(
    getPersonUseCase: GetPersonUseCase,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    personDomainToPersonDetailsHeaderPresentationMapper: PersonDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseViewModel(useCaseExecutorProvider, errorLogger) {

    /**
     * BaseViewModel calls this to seed the view state, so the header starts with each field at its
     * PersonDetailsHeaderState default.
     */
    override fun initialState() = PersonDetailsHeaderState()
}
