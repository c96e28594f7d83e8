/*
 * Builds a customer location from a name. The profile type comes from the injected provider, not
 * from the input, and passes through the domain-to-data mapper and then the data-to-API mapper.
 */
package app.mapping2

import app.location.mapping2.ProfileTypeDataToApiMapper
import app.location.mapping2.ProfileTypeDomainToDataMapper
import customerrequest.CustomerLocation
import io.reactivex.DataToApiMapper
import locationprofile.LocationProfileProvider

class ProfileTypeLocationMapper(
    private val profileTypeProvider: LocationProfileProvider,
    private val locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
    private val locationProfileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper
) : DataToApiMapper<String, CustomerLocation>() {

    /**
     * The provider is queried on every call, so the profile type is read at mapping time.
     */
    override fun mapInternal(input: String): CustomerLocation = CustomerLocation(
        name = input,
        profileType = locationProfileTypeDataToApiModelMapper.map(
            locationProfileTypeDomainToDataModelMapper.toData(profileTypeProvider.provide())
        )
    )
}
