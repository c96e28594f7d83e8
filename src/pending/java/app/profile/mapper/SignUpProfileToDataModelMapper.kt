/*
 * Turns an email-and-password sign-up request into SignUpData. The credentials and deep link come
 * straight from the request, and the person part goes through ProfileAvatarToPersonDataMapper. The
 * location's profile type is converted twice, once for LocationData and once for
 * NotificationOptionsData.
 */
package app.profile.mapper

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import locationdata.LocationData
import locationprofile.LocationProfileProvider
import app.location.mapping2.ProfileTypeDomainToDataMapper
import signupdata.NotificationOptionsData
import signupdata.PersonData
import signupdata.SignUpData
import signupdomain.EmailAndPasswordSignUpRequest

public class SignUpProfileToDataModelMapper(
    private val profileAvatarToPersonDataMapper: ProfileAvatarToPersonDataMapper,
    private val profileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
) : BaseMapperDecoder<SignUpProfileToDataModelMapper.MapperInput, SignUpData>() {
    public override fun mapValue(input: MapperInput): SignUpData {
        val input = input as MapperInput
        return SignUpData(input.emailAndPasswordSignUpRequest.email,
                input.emailAndPasswordSignUpRequest.password,
                input.emailAndPasswordSignUpRequest.deepLink,
                profileAvatarToPersonDataMapper.toData(ProfileAvatarToPersonDataMapper.MapperInput(input.emailAndPasswordSignUpRequest.profileAvatar, input.personProfile)) as PersonData,
                LocationData(input.emailAndPasswordSignUpRequest.locationName,
                profileTypeDomainToDataModelMapper.toData(input.locationProfile.profileType) as ProfileTypeDataModel),
                NotificationOptionsData(input.deepLinkConfigurationVerifyEmail,
                profileTypeDomainToDataModelMapper.toData(input.locationProfile.profileType) as ProfileTypeDataModel))
    }

    /**
     * Groups the request with the extra values mapValue needs, because the mapper takes a single
     * input.
     */
    public data class MapperInput(
        public val emailAndPasswordSignUpRequest: EmailAndPasswordSignUpRequest,
        public val locationProfile: LocationProfileProvider,
        public val deepLinkConfigurationVerifyEmail: String,
        public val personProfile: String,
    )
}
