/*
 * Answers whether the randomized MAC feature is on by reading one boolean from the cloud
 * configuration value provider.
 */
package randommac

import cloudconfig.FeatureFlagKeys
import cloudconfiguration.CloudConfigurationValueProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Whether the cloud configuration turns the randomized MAC feature on. */
class GetIsRandomMacEnabledUseCase(
    private val cloudConfiguration: CloudConfigurationValueProvider,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {
    /**
     * The Unit request is ignored; the result is exactly what getBoolean returns for the
     * RandomizedMacEnabledKey instance, with no default applied here.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        cloudConfiguration.getBoolean(FeatureFlagKeys.RandomizedMacEnabledKey.instance)
}
