package cloudconfiguration

import authconfiguration.BellAuthenticationConfiguration

/** Which of the partner's sign-in configurations the app uses, for a debug or release build and the Norco flag. */
interface BellAuthenticationCloudConfigurationAccessor {

    fun getConfiguration(isDebug: Boolean, isNorcoEnabled: Boolean): BellAuthenticationConfiguration
}
