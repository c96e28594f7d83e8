package cloudconfiguration

/** Answers the values of the cloud configuration by key, as the type the caller wants. */
interface CloudConfigurationValueProvider {

    fun getBoolean(configurationKey: FeatureKey): Boolean

    fun getString(configurationKey: FeatureKey): String

    fun getInt(configurationKey: FeatureKey): Int
}
