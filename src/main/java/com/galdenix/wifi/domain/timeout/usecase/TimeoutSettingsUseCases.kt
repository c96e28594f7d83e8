/*
 * Two use cases for a network's timeout settings, and both delegate straight to the same data
 * repository: one reads the details for a network access id and the other saves new settings for
 * that id.
 */
package com.galdenix.wifi.domain.timeout.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.data.timeout.repository.TimeoutSettingsDataRepository
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsDetailsDomainModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** The timeout settings of a network, with the location's people and devices to choose from. */
class GetTimeoutSettingsDetailsUseCase(
    private val repository: TimeoutSettingsDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<NetworkAccessIdDomainModel, TimeoutSettingsDetailsDomainModel>(coroutineContextProvider) {

    /**
     * The network access id selects which network's details come back, and nothing is mapped here.
     */
    override suspend fun executeInBackground(request: NetworkAccessIdDomainModel, coroutineScope: CoroutineScope) =
        repository.getTimeoutSettingsDetails(request)
}

/** Keeps the timeout settings of a network. */
class SaveTimeoutSettingsUseCase(
    private val repository: TimeoutSettingsDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<SaveTimeoutSettingsUseCase.Request, Unit>(coroutineContextProvider) {

    /**
     * Bundles the two values the repository's save needs, since the use case takes a single
     * request object.
     */
    data class Request(val networkAccessId: NetworkAccessIdDomainModel, val settings: TimeoutSettingsDomainModel)

    /**
     * The result is Unit on success, and a repository failure goes to the caller uncaught.
     */
    override suspend fun executeInBackground(request: Request, coroutineScope: CoroutineScope) =
        repository.saveTimeoutSettings(request.networkAccessId, request.settings)
}
