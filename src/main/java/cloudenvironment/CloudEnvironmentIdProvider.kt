package cloudenvironment

/** The id of the cloud environment the app talks to, under the name the partner's configuration imports. */
typealias CloudEnvironmentIdProvider = environment.CloudEnvironmentIdProvider
