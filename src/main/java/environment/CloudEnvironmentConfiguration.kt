package environment

/** A cloud environment the app can talk to, named by its cloud host. */
abstract class CloudEnvironmentConfiguration(val host: String)
