/*
 * Turns the customer session API response into the data model. The token and device id are copied,
 * the expiry is moved to milliseconds with a default, and the nested customer goes through the
 * injected AccountProfileToDomainMapper.
 */
package app.mapping2

import android.support.v4.media.ApiToDataMapper
import model.CustomerSessionApiModel
import model.CustomerSessionDataModel

class CustomerSessionApiToDataMapper(private val customerApiToDataMapper: AccountProfileToDomainMapper) :
    ApiToDataMapper<CustomerSessionApiModel, CustomerSessionDataModel>() {
    override fun mapInternal(input: CustomerSessionApiModel): CustomerSessionDataModel {
        // An expiresIn of 3600 becomes 3,600,000, and a null becomes 15,552,000,000. The
        // multiplication runs in Long because the fallback literal is a Long.
        return CustomerSessionDataModel(
            token = input.token,
            // Seconds to milliseconds; 180 days when no expiry is given
            expiresIn = (input.expiresIn ?: 15552000L) * 1000,
            deviceId = input.deviceId,
            customer = customerApiToDataMapper.map(input.customer)
        )
    }
}
