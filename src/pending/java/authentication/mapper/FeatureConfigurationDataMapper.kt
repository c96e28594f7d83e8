/*
 * Converts a FeatureConfigurationDataInput into a FeatureConfiguration, keeping the key unchanged
 * and using the input value as the configuration's default.
 */
package authentication.mapper

import authenticationdata.FeatureConfiguration
import authenticationdata.FeatureConfigurationDataInput
import io.reactivex.DataToApiMapper

class FeatureConfigurationDataMapper : DataToApiMapper<FeatureConfigurationDataInput, FeatureConfiguration>() {

    override fun mapInternal(input: FeatureConfigurationDataInput): FeatureConfiguration =
        FeatureConfiguration(key = input.key, default = input.value)

}
