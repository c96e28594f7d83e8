/*
 * Converts the data-layer service level enum into the domain ServiceLevelStatus, matching FULL,
 * BASIC and NONE by name. Because the when has no else branch, adding a data constant forces a
 * mapping to be added here.
 */
package subscription.mapping

import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import domainmapper.DomainMapper

class ServiceLevelStatusMapper :
    DomainMapper<ServiceLevelStatusDataModel, ServiceLevelStatus>() {

    override fun mapInternal(from: ServiceLevelStatusDataModel): ServiceLevelStatus =
        when (from) {
            ServiceLevelStatusDataModel.FULL -> ServiceLevelStatus.FULL
            ServiceLevelStatusDataModel.BASIC -> ServiceLevelStatus.BASIC
            ServiceLevelStatusDataModel.NONE -> ServiceLevelStatus.NONE
        }
}
