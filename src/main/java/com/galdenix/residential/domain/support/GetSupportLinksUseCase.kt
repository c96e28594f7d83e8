package com.galdenix.residential.domain.support

import cloudconfiguration.CloudConfigurationValueProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import config.flags.ChatSupportUrlKey
import config.flags.CommunityForumUrlKey
import config.flags.WifiCheckupUrlKey
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The support pages beside the ones the support information holds: chat, Wi-Fi checkup and
 * community forum, read from the cloud configuration (blank when it holds none).
 */
class GetSupportLinksUseCase(
    private val cloudConfiguration: CloudConfigurationValueProvider,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, SupportLinksDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) = SupportLinksDomainModel(
        chatSupportUrl = cloudConfiguration.getString(ChatSupportUrlKey.INSTANCE),
        wifiCheckupUrl = cloudConfiguration.getString(WifiCheckupUrlKey.INSTANCE),
        communityForumUrl = cloudConfiguration.getString(CommunityForumUrlKey.INSTANCE)
    )
}

data class SupportLinksDomainModel(
    val chatSupportUrl: String,
    val wifiCheckupUrl: String,
    val communityForumUrl: String
)
