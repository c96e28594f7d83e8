/*
 * Holds the person details screen state on top of BaseViewModel, starting from
 * PersonDetailsState's default values. Unlike the header view model, it also passes the
 * domain-to-presentation exception mapper to the base class. It replaces the base hook for
 * fragment view destruction with one that does nothing. The shown class starts no use case itself
 * and never changes its state after the initial one.
 */
package com.galdenix.wifi.presentation.person

import person.model.PersonDetailsState
import logging.Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDetailsUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCase
import time.TimeProvider
import presentationerror.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import person.device2.DeviceOwnerMapper
import person.device2.PersonDomainToPresentationMapper
import person.device2.PersonItemMapper

/**
 * Only the executor provider, the logger and the exception mapper reach BaseViewModel. The
 * provider is a function from a CoroutineScope to a UseCaseExecutor, which subclasses such as
 * PersonDeviceListViewModel use through useCaseExecutor.
 */
class PersonDetailsViewModel(
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    getPersonUseCase: GetPersonUseCase,
    getDeviceOwnerDetailsUseCase: GetDeviceOwnerDetailsUseCase,
    clearDeviceOwnerTimeoutUseCase: ClearDeviceOwnerTimeoutUseCase,
    startDeviceOwnerTimeoutUseCase: StartDeviceOwnerTimeoutUseCase,
    timeProvider: TimeProvider,
    deviceOwnerContextPresentationToDomainMapper: DeviceOwnerMapper,
    personDomainToPersonItemPresentationMapper: PersonItemMapper,
    personDetailsHeaderMapper: PersonDomainToPresentationMapper,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : BaseViewModel(userCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * State starts from PersonDetailsState's default values.
     */
    override fun initialState() = PersonDetailsState()

    /**
     * super is not called, so nothing the base class would do when the fragment view is destroyed
     * runs for this view model.
     */
    override fun onFragmentDestroyView() {
        // Does nothing
    }

}
