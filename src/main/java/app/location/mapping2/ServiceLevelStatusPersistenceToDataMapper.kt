/*
 * Turns a stored service level into the data-layer service level by enum position.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.ServiceLevelStatusPersistenceModel

class ServiceLevelStatusPersistenceToDataMapper :
    BaseMapperDecoder<ServiceLevelStatusPersistenceModel, ServiceLevelStatusDataModel>() {
    override fun mapValue(input: ServiceLevelStatusPersistenceModel): ServiceLevelStatusDataModel {
        val ordinal: Int = input.ordinal
        // This depends on the declaration order of ServiceLevelStatusPersistenceModel: ordinals 0,
        // 1 and 2 give FULL, BASIC and NONE. Reordering that enum changes the result silently, and
        // higher ordinals throw.
        return when (ordinal) {
            0 -> ServiceLevelStatusDataModel.FULL
            1 -> ServiceLevelStatusDataModel.BASIC
            2 -> ServiceLevelStatusDataModel.NONE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
