/*
 * Turns a new person's data, together with a deep link, into the API model for that person. For a
 * flex location the profile and permissions are left null, and only the id, name, image and
 * location fields are filled.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.PermissionApiModel
import com.galdenix.wifi.data.person.model.PersonApiModel
import com.galdenix.wifi.data.person.model.ProfileApiModel
import io.reactivex.DataToApiMapper
import persondata.PersonInfoDataModel

/***
 * Mapper class that maps [MapperInput] to [PersonApiModel]
 */
internal class PersonDataToApiModelMapper2(
    private val profileDataToApiModelMapper: ProfileDataToApiMapper,
    private val permissionDataToApiModelMapper: PermissionDataToApiModelMapper
) : DataToApiMapper<Any?, PersonApiModel>() {

    /**
     * Pairs the person with the deep link. The deep link is given to the permission mapper
     * together with the person's permissions.
     */
    data class MapperInput(
        val newPerson: PersonInfoDataModel,
        val deepLink: String
    )

    override fun mapInternal(input: Any?): PersonApiModel {
        val castedInput = input as MapperInput
        val newPerson = castedInput.newPerson
        /**
         * isFlexLocation is checked separately for profile and for permissions. Both are null
         * together, or both are mapped together.
         */
        return PersonApiModel(
            id = newPerson.id,
            imageId = newPerson.imageId,
            locationId = newPerson.locationId,
            profile = if (newPerson.isFlexLocation) null
                else profileDataToApiModelMapper.map(newPerson.profile) as ProfileApiModel?,
            locationIds = newPerson.locationIds.toList(),
            firstName = newPerson.firstName,
            permissions = if (newPerson.isFlexLocation) null
                else permissionDataToApiModelMapper.map(
                    PermissionDataToApiModelMapper.PermissionWithDeepLinkInput(newPerson.permissions, castedInput.deepLink)
                ) as PermissionApiModel?
        )
    }
}
