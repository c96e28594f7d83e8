/*
 * Builds the data model for a new person from the domain model and the location context supplied
 * by the caller. The image URL becomes an image id, and the profile and permission go through
 * injected mappers. PersonDataToApiModelMapper2 reads the resulting isFlexLocation to decide
 * whether the profile and permissions are sent.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.ProfileDataModel
import app.data.serialization.BaseMapperDecoder
import imagemapper.ImageUrlToImageIdMapper
import persondata.PermissionDataModel
import persondata.PersonInfoDataModel
import persondomain.NewPersonDomainModel

/***
 * Mapper class that maps [MapperInput] to [PersonInfoDataModel]
 */
internal class PersonDomainWithPermissionToDataMapper(
    private val imageUrlToImageIdMapper: ImageUrlToImageIdMapper,
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper,
    private val permissionDomainToDataModelMapper: PermissionDomainToDataModelMapper
) : BaseMapperDecoder<PersonDomainWithPermissionToDataMapper.MapperInput, PersonInfoDataModel>() {

    /**
     * locationId and isFlexLocation come from the caller, not from the domain person, and
     * locationId may be null.
     */
    data class MapperInput(
        val newPerson: NewPersonDomainModel,
        val locationId: String?,
        val isFlexLocation: Boolean
    )

    override fun mapValue(input: MapperInput): PersonInfoDataModel {
        val personInput = input as MapperInput
        with(personInput) {
            // The image id is whatever toImageId returns for the URL. The plain let hands the URL
            // over unchanged, with no null check. The profile and permission results are cast to
            // their data types, so an unexpected return type throws.
            return PersonInfoDataModel(
                id = newPerson.id,
                firstName = newPerson.firstName,
                imageId = newPerson.imageUrl.let(imageUrlToImageIdMapper::toImageId),
                locationId = locationId,
                profile = newPerson.profile.let {
                    profileDomainToDataModelMapper.toData(it) as ProfileDataModel
                },
                locationIds = newPerson.locationIds,
                permissions = newPerson.permission.let {
                    permissionDomainToDataModelMapper.toData(it) as PermissionDataModel
                },
                isFlexLocation = isFlexLocation
            )
        }
    }
}
