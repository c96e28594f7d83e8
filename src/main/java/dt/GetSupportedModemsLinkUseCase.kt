package dt

import cloudconfig.ConfigurationLinkKeys
import cloudconfiguration.CloudConfigurationValueProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The link to the list of modems that work with the pods, from the cloud
 * configuration (`supported_gateways_url`; "" when it holds none).
 */
class GetSupportedModemsLinkUseCase(
    private val cloudConfiguration: CloudConfigurationValueProvider,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): String =
        cloudConfiguration.getString(ConfigurationLinkKeys.SupportedGatewaysUrlKey.instance)
}
