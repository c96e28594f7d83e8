package com.galdenix.wifi.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.person.model.AssignedPrimaryDeviceDomainModel
import coroutine.CoroutineContextProvider

/** A person's (by id) assigned devices and, when one is chosen, the primary device among them. */
abstract class GetAssignedPrimaryDeviceUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<String, AssignedPrimaryDeviceDomainModel>(coroutineContextProvider)
