package authentication.mapper

import authenticationdata.FeatureConfiguration
import authenticationdata.FeatureConfigurationDataInput
import io.reactivex.a_2

class FeatureConfigurationDataMapper : a_2<FeatureConfigurationDataInput, FeatureConfiguration>() {

    /**
     * The input's value is stored as the configuration's default, keyed by the same key.
     */
    override fun e(input: FeatureConfigurationDataInput): FeatureConfiguration =
        FeatureConfiguration(key = input.key, default = input.value)

}
