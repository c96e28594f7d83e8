package environment

/** The id of the cloud environment the app talks to (e.g. "delta", "etna"). */
fun interface CloudEnvironmentIdProvider {

    fun get(): String

    fun getCloudEnvironmentId(): String = get()
}
