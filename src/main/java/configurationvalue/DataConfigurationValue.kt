package configurationvalue

/** A developer's configuration value: set to [DataConfigurationSet.value], or not set. */
sealed class DataConfigurationValue<out T> {
    data class DataConfigurationSet<out T>(val value: T) : DataConfigurationValue<T>()
    object DataConfigurationUnset : DataConfigurationValue<Nothing>()
}
