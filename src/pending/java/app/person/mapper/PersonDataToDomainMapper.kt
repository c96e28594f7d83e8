/*
 * Converts a stored person into the domain person. Plain fields are copied directly, while the
 * profile, internet access state, freeze, account status and access type go through injected
 * mappers. Each delegated result is cast to the domain type the model expects. A mapper that
 * returns another type, or null where the field is non-null, therefore makes the whole conversion
 * throw. Account status goes through AccountStatusDataModelToDomainMapper, which is defined in
 * this package.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.PersonDataModel
import domainmapper.DomainMapper
import domainmodel.PersonDomainModel
import domainmodel.ProfileDomainModel
import freezedomain.ScheduledInternetFreezeDomainModel
import internetaccessdomain.InternetAccessUiState
import internetaccess.mapper.InternetAccessStateModelMapper
import persondomain.AccessTypeDomainModel
import persondomain.AccountStatusDomainModel
import scheduledfreezemapper.FreezeDataToScheduledInternetFreezeDomainMapper

/***
 * Mapper class that maps [PersonDataModel] to [PersonDomainModel]
 */
internal class PersonDataToDomainMapper(
    private val internetAccessStateDataToDomainMapper: InternetAccessStateModelMapper,
    private val freezeDataToScheduledInternetFreezeDomainMapper: FreezeDataToScheduledInternetFreezeDomainMapper,
    private val profileDataToDomainModelMapper: ProfileDataToDomainMapper,
    private val accountStatusDataToDomainModelMapper: AccountStatusDataModelToDomainMapper,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainModelMapper
) : DomainMapper<Any?, PersonDomainModel>() {

    override fun mapInternal(input: Any?): PersonDomainModel {
        // This is an unchecked cast, so anything other than a PersonDataModel throws before
        // mapping starts.
        val person = input as PersonDataModel
        // location is always 0L and is not read from the data model. scheduleIds and
        // torreNixSettings are not carried over; the freeze data is what becomes
        // scheduledFreeze.
        return PersonDomainModel(
            id = person.id,
            firstName = person.firstName,
            lastName = person.lastName,
            email = person.email,
            imageId = person.imageId,
            profile = person.profile.let {
                profileDataToDomainModelMapper.toDomain(it) as ProfileDomainModel
            },
            phone = person.phone,
            location = 0L,
            createdAt = person.createdAt,
            nickname = person.nickname,
            deviceIds = person.deviceIds,
            imageUrl = person.imageUrl,
            isConnected = person.isConnected,
            connectedAt = person.connectedAt,
            internetAccess = internetAccessStateDataToDomainMapper.toDomain(person.internetAccessState) as InternetAccessUiState,
            scheduledFreeze = freezeDataToScheduledInternetFreezeDomainMapper.toDomain(person.freeze) as ScheduledInternetFreezeDomainModel,
            accountStatus = accountStatusDataToDomainModelMapper.toDomain(person.accountStatus) as AccountStatusDomainModel,
            timezone = person.timezone,
            isCoManager = person.isCoManager,
            accessType = accessTypeDataToDomainModelMapper.toDomain(person.accessType) as AccessTypeDomainModel
        )
    }
}
