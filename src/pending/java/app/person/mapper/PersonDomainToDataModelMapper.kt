/*
 * Turns a PersonDomainModel back into a PersonDataModel, the reverse of PersonDataToDomainMapper.
 * Plain fields are copied one to one, while profile, internet access, account status and access
 * type each go through their own injected mapper. The class declares no mutable state of its own
 * and only holds these mappers.
 */
package app.person.mapper

import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import com.galdenix.wifi.data.person.model.ProfileDataModel
import app.data.serialization.BaseMapperDecoder
import domainmodel.PersonDomainModel
import freeze.FreezeDataModel
import imagemapper.ImageUrlToImageIdMapper
import internetaccess.mapper.InternetAccessStateUiMapper

/***
 * Mapper class that maps [PersonDomainModel] to [PersonDataModel]
 */
internal class PersonDomainToDataModelMapper(
    private val imageUrlToImageIdMapper: ImageUrlToImageIdMapper,
    private val internetAccessDomainToDataMapper: InternetAccessStateUiMapper,
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper,
    private val accountStatusDomainToDataModelMapper: AccountStatusDomainToDataModelMapper,
    private val accessTypeDomainToDataModelMapper: AccessTypeDomainToDataModelMapper
) : BaseMapperDecoder<PersonDomainModel, PersonDataModel>() {

    /**
     * The whole result is built in one constructor call. Each delegated value is cast to its data
     * type, so a mapper that returns another type throws ClassCastException. The domain location
     * field is not passed on, and connectedAt, isConnected and timezone are copied without
     * defaults.
     */
    override fun mapValue(input: PersonDomainModel): PersonDataModel {
        // The cast throws if input is not a PersonDomainModel.
        val person = input as PersonDomainModel
        // imageId is derived from imageUrl. Fields the domain model lacks get fixed values: an
        // empty FreezeDataModel, no schedule ids and null security settings, so mapping data to
        // domain and back loses them.
        return PersonDataModel(
            id = person.id,
            firstName = person.firstName,
            lastName = person.lastName,
            email = person.email,
            imageId = person.imageUrl.let(imageUrlToImageIdMapper::toImageId),
            profile = person.profile.let {
                // The let only scopes the profile for this call. Because the cast is to a non-null
                // ProfileDataModel, a null result from the profile mapper makes the cast throw, so
                // no model is built without a profile.
                profileDomainToDataModelMapper.toData(it) as ProfileDataModel
            },
            phone = person.phone,
            createdAt = person.createdAt,
            nickname = person.nickname,
            deviceIds = person.deviceIds,
            imageUrl = person.imageUrl,
            connectedAt = person.connectedAt,
            isConnected = person.isConnected,
            internetAccessState = internetAccessDomainToDataMapper.toData(person.internetAccess) as InternetAccessStateDataModel,
            freeze = FreezeDataModel(),
            accountStatus = accountStatusDomainToDataModelMapper.toData(person.accountStatus) as AccountStatusDataModel,
            scheduleIds = emptyList(),
            timezone = person.timezone,
            isCoManager = person.isCoManager,
            accessType = accessTypeDomainToDataModelMapper.toData(person.accessType) as AccessTypeDataModel,
            torreNixSettings = null
        )
    }
}
