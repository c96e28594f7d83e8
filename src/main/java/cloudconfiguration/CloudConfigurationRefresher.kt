package cloudconfiguration

/** Fetches the cloud configuration again (e.g. once the partner is known). */
fun interface CloudConfigurationRefresher {

    fun refresh()
}
