/*
 * Keeps a live list of people at a location in the view state while the fragment view exists.
 * onFragmentViewCreated sets a loading flag and subscribes to a use case, and each emitted result
 * replaces the people list and clears loading. onFragmentDestroyView cancels the subscription held
 * in loadJob, the only state the two callbacks share. A failure clears loading, goes to
 * handleError and records the same load trace as a success.
 */
package com.galdenix.wifi.presentation.personatlocation

import ao.TraceLogger
import bb1.PersonAtLocationViewState
import cb1.PersonAtLocationMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonAtLocationUseCase
import go.DomainToPresentationExceptionMapper
import h71.PersonsAtLocationStateDomainModel
import kotlinx.coroutines.CoroutineScope
import on.ErrorLogger

class PersonAtLocationViewModel(
    private val traceLogger: TraceLogger,
    private val getPersonAtLocationUseCase: GetPersonAtLocationUseCase,
    private val personAtLocationDomainModelToPersonItemPresentationMapper: PersonAtLocationMapper,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<PersonAtLocationViewState, Any>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper,
) {
    /**
     * Null until the first onFragmentViewCreated; after that it keeps the last subscription,
     * cancelled or not.
     */
    private var loadJob: UseCaseExecutor.Subscription? = null

    override fun initialState() = PersonAtLocationViewState()

    override fun onFragmentDestroyView() {
        // Stops updates once the view is gone; onFragmentViewCreated starts a fresh subscription.
        loadJob?.cancel()
    }

    override fun onFragmentViewCreated() {
        // Set before subscribing, so the flag stays up until the first result or failure clears
        // it.
        updateState { lastState: PersonAtLocationViewState -> lastState.copy(isLoading = true) }
        // Cancels any earlier subscription first, so a repeated onFragmentViewCreated never leaves two
        // subscriptions writing to the same state.
        loadJob?.cancel()
        // Each emission is mapped item by item; for example, an Empty result sets isEmptyState to
        // true alongside its mapped list, while any other result sets it to false.
        loadJob = useCaseExecutor.subscribe(
            getPersonAtLocationUseCase,
            { result ->
                updateState { lastState: PersonAtLocationViewState ->
                    lastState.copy(
                        isLoading = false,
                        people = result.people.map { personAtLocation ->
                            personAtLocationDomainModelToPersonItemPresentationMapper.toPresentation(personAtLocation)
                        },
                        isEmptyState = result is PersonsAtLocationStateDomainModel.Empty
                    )
                }
                // Traced on every emission, not only the first.
                traceLogger.traceDataLoaded(
                    "PeopleScreen",
                    "PersonAtLocation"
                )
            },
            { cause ->
                updateState { lastState: PersonAtLocationViewState -> lastState.copy(isLoading = false) }
                // Loading is cleared before handleError, so a failure never leaves the state stuck
                // in loading.
                handleError(cause)
                traceLogger.traceDataLoaded(
                    "PeopleScreen",
                    "PersonAtLocation"
                )
            }
        )
    }
}
