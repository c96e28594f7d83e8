/*
 * Builds the sign-up-complete API model from an email and a profile type. The email is copied, and
 * a nested deep-link model pairs a fixed sign-up-complete link with the profile type converted by
 * the injected ProfileTypeDataToApiMapper.
 */
package app.mapping2

import accessor.DeepLinkConfigurationAccessor
import app.location.mapping2.ProfileTypeDataToApiMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import deeplink.DeepLinkProvider
import io.reactivex.ModelMapper
import model.SignUpCompleteApiModel
import model.SignUpDeepLinkApiModel

class SignUpCompleteMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper
) : ModelMapper<SignUpCompleteMapper.MapperInput, SignUpCompleteApiModel>() {

    /**
     * Bound to the DeepLinkProvider object rather than passed in, so every instance reads the same
     * provider.
     */
    private val deepLinkConfigurationAccessor: DeepLinkConfigurationAccessor = DeepLinkProvider

    data class MapperInput(
        val email: String,
        val profileType: ProfileTypeDataModel
    )

    override fun mapInternal(input: MapperInput): SignUpCompleteApiModel {
        val email = input.email
        deepLinkConfigurationAccessor.getDeepLinkConfiguration()
        /**
         * The deep link is the same literal for every input; only the email and the profile type
         * vary.
         */
        return SignUpCompleteApiModel(
            email = email,
            dataDeepLink = SignUpDeepLinkApiModel(
                deepLink = "exampleapp://signUpComplete",
                profileType = profileTypeDataToApiModelMapper.map(input.profileType)
            )
        )
    }
}
