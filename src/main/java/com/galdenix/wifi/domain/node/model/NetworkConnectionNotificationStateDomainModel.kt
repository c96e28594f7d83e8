/*
 * Two singleton states; because the class is sealed, a when over them can be exhaustive.
 */
package com.galdenix.wifi.domain.node.model

sealed class NetworkConnectionNotificationStateDomainModel {
    object Notify : NetworkConnectionNotificationStateDomainModel()
    object DoNothing : NetworkConnectionNotificationStateDomainModel()
}
