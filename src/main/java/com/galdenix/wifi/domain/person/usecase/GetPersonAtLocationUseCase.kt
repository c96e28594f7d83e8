package com.galdenix.wifi.domain.person.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import coroutine.CoroutineContextProvider
import h71.PersonsAtLocationStateDomainModel

/** The people at the location, as a stream the people screen subscribes to. */
abstract class GetPersonAtLocationUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, PersonsAtLocationStateDomainModel>(coroutineContextProvider)
