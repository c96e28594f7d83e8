/*
 * Reduces a stored person to the detail model. The phone is kept only when it also appears among
 * the device ids, and the timezone is kept only when the caller enables co-manager support.
 */
package app.person.mapper

import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import com.galdenix.wifi.data.person.model.PersonDataModel
import io.reactivex.DataToApiMapper
import persondata.PersonDetailDataModel

/**
 * Mapper class that maps [MapperInput] to [PersonDetailDataModel]
 */
class PersonDataToDetailMapper(
    private val longToLocalDateTimeMapper: LongToLocalDateTimeMapper,
) : DataToApiMapper<Any?, PersonDetailDataModel>() {

    override fun mapInternal(input: Any?): PersonDetailDataModel {
        input as MapperInput
        val person = input.person
        val personPhone = person.phone
        // For example, phone "A" with deviceIds ["A", "B"] keeps the phone, while deviceIds ["B"]
        // turns it into null.
        val isPhone = personPhone in person.deviceIds
        return PersonDetailDataModel(
            personId = person.id,
            firstName = person.firstName,
            imageId = person.imageId,
            phone = if (isPhone) {
                personPhone
            } else {
                null
            },
            createdAt = longToLocalDateTimeMapper.toLocalDateTime(person.createdAt),
            nickname = person.nickname,
            deviceIds = person.deviceIds.toList(),
            timezone = if (input.isCoManagerEnabled && person.timezone.isNotEmpty()) {
                // An empty timezone gives null even when the flag is on.
                person.timezone
            } else {
                null
            },
            isCoManager = person.isCoManager
        )
    }

    /**
     * Bundles the person with a co-manager flag from the caller. The mapper reads this flag only
     * to decide the timezone.
     */
    data class MapperInput(
        val person: PersonDataModel,
        val isCoManagerEnabled: Boolean
    )
}
