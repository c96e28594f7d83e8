/*
 * Turns a data-layer service level status into the status form used for persistence.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.ServiceLevelStatusPersistenceModel

class ServiceLevelStatusDataToPersistenceMapper :
    BaseMapperDecoder<ServiceLevelStatusDataModel, ServiceLevelStatusPersistenceModel>() {

    /**
     * FULL, BASIC and NONE each map to the persisted constant of the same name. The when must stay
     * exhaustive over the data statuses.
     */
    override fun mapValue(input: ServiceLevelStatusDataModel): ServiceLevelStatusPersistenceModel =
        when (input) {
            ServiceLevelStatusDataModel.FULL -> ServiceLevelStatusPersistenceModel.FULL
            ServiceLevelStatusDataModel.BASIC -> ServiceLevelStatusPersistenceModel.BASIC
            ServiceLevelStatusDataModel.NONE -> ServiceLevelStatusPersistenceModel.NONE
        }
}
