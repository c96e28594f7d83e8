package cloudconfiguration

/**
 * Reads the app's cloud configuration: feature flags and values by key, and [fetch] to fetch
 * the newest values from the configuration service.
 */
interface CloudConfigurationAccessor {

    fun isFeatureEnabled(configurationKey: FeatureKey): Boolean

    fun fetch()

    fun getBoolean(configurationKey: FeatureKey): Boolean

    fun getString(configurationKey: FeatureKey): String

    fun getInt(configurationKey: FeatureKey): Int

    /** A link (or address) the configuration holds under [configurationKey]. */
    fun getLink(configurationKey: FeatureKey): String = getString(configurationKey)
}
