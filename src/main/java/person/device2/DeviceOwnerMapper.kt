/*
 * Converts a presentation-side device owner into the owner query type of the timeout contract,
 * keeping the location or person distinction.
 */
package person.device2

import com.galdenix.common.model.DataContextPresentationModel
import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery
import mapper.DomainMapper

class DeviceOwnerMapper :
    DomainMapper<DataContextPresentationModel.DeviceOwner, DeviceOwnerTimeoutQuery>() {

    /**
     * Location maps to a fixed query value, while Person carries its personId into the new query.
     */
    override fun mapInternal(input: DataContextPresentationModel.DeviceOwner): DeviceOwnerTimeoutQuery {
        return when (input) {
            DataContextPresentationModel.DeviceOwner.Location -> DeviceOwnerTimeoutQuery.Location
            is DataContextPresentationModel.DeviceOwner.Person -> DeviceOwnerTimeoutQuery.Person(
                input.personId
            )
        }
    }
}
