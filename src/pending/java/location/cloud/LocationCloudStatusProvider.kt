/*
 * Maps the location profile's cloud status to a registration method. A Managed status yields web
 * registration built from the cloud configuration value stored under the WEB_REGISTRATION key; an
 * Unmanaged status yields Scanned.
 */
package location.cloud

import cloud.configuration.CloudConfigurationAccessor
import location.status.LocationCloudStatus
import location.status.LocationProfileProvider
import registration.model.RegistrationMethod
import registration.provider.RegistrationMethodProvider

class LocationCloudStatusProvider(
    private val locationProfile: LocationProfileProvider,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : RegistrationMethodProvider {

    override fun method(): RegistrationMethod {
        // The when has no else branch, so any new status value needs its own branch here.
        return when (locationProfile.cloudStatus) {
            LocationCloudStatus.Managed -> RegistrationMethod.WebRegistration(
                cloudConfigurationAccessor.configurationValue(LocationCloudConfigurationKey.WEB_REGISTRATION)
            )
            LocationCloudStatus.Unmanaged -> RegistrationMethod.Scanned
        }
    }
}
