/*
 * Builds the magic-link sign-up API model from the three values bundled in MapperInput: the domain
 * sign-up request, a sign-up deep link and a profile type.
 */
package app.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import domain.MagicLinkSignUpRequestDomainModel
import model.MagicLinkSignUpApiModel

class MagicLinkSignUpMapper :
    BaseMapperDecoder<MagicLinkSignUpMapper.MapperInput, MagicLinkSignUpApiModel>() {

    data class MapperInput(
        val magicLinkSignUpRequest: MagicLinkSignUpRequestDomainModel,
        val signUpDeepLink: String,
        val profileType: ProfileTypeDataModel
    )

    override fun mapValue(input: MapperInput): MagicLinkSignUpApiModel {
        /**
         * run makes MapperInput the receiver, so the names below read its fields directly. The
         * profile type goes into the API model as the data model itself, with no conversion step,
         * unlike DeepLinkProfileTypeMapper.
         */
        return input.run {
            MagicLinkSignUpApiModel(
                phoneNumber = magicLinkSignUpRequest.phoneNumber,
                country = magicLinkSignUpRequest.country,
                firstName = magicLinkSignUpRequest.firstName,
                avatar = magicLinkSignUpRequest.avatar,
                profileType = profileType,
                signUpDeepLink = signUpDeepLink
            )
        }
    }
}
