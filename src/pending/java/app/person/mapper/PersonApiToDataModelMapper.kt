/*
 * Builds the stored PersonDataModel from a Person received from the API. Optional text fields that
 * are absent become empty strings, and nested parts are handed to the injected mappers. Times
 * become longs through timeToLongMapper. The scheduled freeze yields both an internet access state
 * and a list of schedule ids, and the account access block yields the account status and the
 * access type. Each delegated result is cast to the data type its field expects, so a mapper that
 * returns anything else makes the whole mapping throw.
 */
package app.person.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import com.galdenix.wifi.data.person.model.Person
import com.galdenix.wifi.data.person.model.PersonDataModel
import com.galdenix.wifi.data.person.model.ProfileDataModel
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import common.ApplicationModule
import freeze.FreezeApiModel
import freeze.FreezeDataModel
import freezeapimapper.FreezeApiToDataMapper
import freezeapimapper.FreezeApiToInternetAccessStateDataMapper
import imageprovider.ImageUrlProvider
import securitypolicydata.TorreNixSettingsDataModel
import torrenix.mapping2.TorreNixSettingsMapper
import timemapper.LocalDateTimeToLongMapper

/***
 * Mapper class that maps [Person] to [PersonDataModel]
 */
internal class PersonApiToDataModelMapper(
    private val imageUrlProvider: ImageUrlProvider,
    private val timeToLongMapper: LocalDateTimeToLongMapper,
    private val freezeApiToInternetAccessStateDataMapper: FreezeApiToInternetAccessStateDataMapper,
    private val freezeApiToDataMapper: FreezeApiToDataMapper,
    private val profileApiToDataModelMapper: ProfileApiToDataModelMapper,
    private val accountStatusApiToDataModelMapper: AccountStatusApiToDataModelMapper,
    private val accessTypeApiToDataModelMapper: ApiAccessTypeToDataModelMapper,
    private val securityPolicyApiToDataMapper: TorreNixSettingsMapper
) : ApiToDataMapper<Any?, PersonDataModel>() {

    override fun mapInternal(input: Any?): PersonDataModel {
        // This is an unchecked cast, so a non-Person input throws here before any field is read.
        val person = input as Person
        // Fields that cannot be null in the result are defaulted. Last name, email, phone and
        // timezone become empty strings. With no image id, imageId stays null and imageUrl becomes
        // empty. A missing freeze is mapped from a default FreezeApiModel rather than being
        // skipped, and a missing scheduled freeze gives an empty scheduleIds list.
        return PersonDataModel(
            id = person.id,
            firstName = person.firstName,
            lastName = person.lastName.orEmpty(),
            email = person.email.orEmpty(),
            imageId = person.imageUrl,
            // Signed Filestack download URL for the person's image
            imageUrl = person.imageUrl?.let { imageId ->
                "https://www.filestackapi.com/api/file/$imageId?policy=eyJleHBpcnkiOjE4Mjk3NDg2MDB9&signature=FILESTACK_SIGNATURE"
            }.orEmpty(),
            profile = profileApiToDataModelMapper.toData(person.profile) as ProfileDataModel,
            phone = person.phone.orEmpty(),
            createdAt = timeToLongMapper.toLong(person.createdAt),
            nickname = person.nickname,
            deviceIds = person.devices.map { it.macAddress },
            isConnected = person.connectionState == ConnectionStateApiModel.CONNECTED,
            connectedAt = ApplicationModule.orZero(person.connectionStateChangeAt?.let {
                // The time is converted only when a connection state change time exists. Otherwise
                // null goes to ApplicationModule.orZero instead of a mapped value.
                timeToLongMapper.toLong(it)
            }),
            internetAccessState = person.scheduledFreeze?.let {
                // Without a scheduled freeze the state falls back to Accessible. The elvis applies
                // to the whole let, so a null result from the freeze mapper also falls back to
                // Accessible.
                freezeApiToInternetAccessStateDataMapper.toData(it) as InternetAccessStateDataModel?
            } ?: InternetAccessStateDataModel.Accessible,
            freeze = freezeApiToDataMapper.toData(person.freeze ?: FreezeApiModel()) as FreezeDataModel,
            accountStatus = accountStatusApiToDataModelMapper.toData(person.accountAccess.accountStatus) as AccountStatusDataModel,
            timezone = person.timezone.orEmpty(),
            scheduleIds = person.scheduledFreeze?.scheduleIds?.map { it.scheduleId }.orEmpty(),
            isCoManager = ApplicationModule.orFalse(person.isCoManager),
            accessType = accessTypeApiToDataModelMapper.toData(person.accountAccess.accessType) as AccessTypeDataModel,
            torreNixSettings = securityPolicyApiToDataMapper.toData(person.torreNixSettings) as TorreNixSettingsDataModel?,
        )
    }
}
