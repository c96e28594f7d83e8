/*
 * Builds the API body of a magic-link sign-up from one bundled input. The domain request supplies
 * the person's fields, while the callback URL and the location's profile type travel beside it.
 */
package app.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import domain.MagicLinkSignUpRequestDomainModel
import model.MagicLinkSignUpApiModel

/** A magic-link sign-up with the link it returns by and the new location's profile type. */
class MagicLinkSignUpRequestDomainToDataMapper :
    BaseMapperDecoder<MagicLinkSignUpRequestDomainToDataMapper.MagicLinkSignUpRequestInput, MagicLinkSignUpApiModel>() {

    /**
     * The base mapper takes a single input type, so the three values that the body needs are
     * grouped here.
     */
    data class MagicLinkSignUpRequestInput(
        val magicLinkSignUpRequest: MagicLinkSignUpRequestDomainModel,
        val callbackUrl: String,
        val locationProfileType: ProfileTypeDataModel
    )

    override fun mapValue(input: MagicLinkSignUpRequestInput): MagicLinkSignUpApiModel = with(input) {
        /**
         * Only phone number, country, first name and avatar are copied from the domain request,
         * and the callback URL is sent as signUpDeepLink.
         */
        MagicLinkSignUpApiModel(
            phoneNumber = magicLinkSignUpRequest.phoneNumber,
            country = magicLinkSignUpRequest.country,
            firstName = magicLinkSignUpRequest.firstName,
            avatar = magicLinkSignUpRequest.avatar,
            profileType = locationProfileType,
            signUpDeepLink = callbackUrl
        )
    }
}
