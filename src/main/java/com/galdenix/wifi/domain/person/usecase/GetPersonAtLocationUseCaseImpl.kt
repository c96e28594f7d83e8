/*
 * Turns the repository's list of people at the location into the state that the people screen
 * streams.
 */
package com.galdenix.wifi.domain.person.usecase

import com.galdenix.wifi.domain.person.repository.PersonAtLocationRepository
import coroutine.CoroutineContextProvider
import h71.PersonsAtLocationStateDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Reads the people at the location once for each subscription: nobody there is [PersonsAtLocationStateDomainModel.Empty]. */
internal class GetPersonAtLocationUseCaseImpl(
    private val personAtLocationRepository: PersonAtLocationRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetPersonAtLocationUseCase(coroutineContextProvider) {

    override fun executeInBackground(request: Unit): Flow<PersonsAtLocationStateDomainModel> = flow {
        // A repository failure is thrown inside the flow, so it reaches the collector rather than
        // being turned into Empty.
        val people = personAtLocationRepository.getPeopleAtLocation()
        // A single value is emitted and the flow then completes, so later changes need a new
        // subscription.
        emit(
            if (people.isEmpty()) PersonsAtLocationStateDomainModel.Empty
            else PersonsAtLocationStateDomainModel.AtLocation(people)
        )
    }
}
