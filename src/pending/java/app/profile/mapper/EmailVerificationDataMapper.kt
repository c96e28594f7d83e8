/*
 * Builds the NotificationSettingsData for an email verification request. It takes the email from
 * the resend request and adds notification options that hold the sign-up deep link and a profile
 * type derived from the deep link profile string.
 */
package app.profile.mapper

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import deeplinkprofile.AtHomeFreezeScheduleSource
import resendemail.ResendEmailRequest
import signupdata.NotificationOptionsData
import signupdata.NotificationSettingsData

public class EmailVerificationDataMapper(
    private val deepLinkProfileToProfileTypeDataMapper: AtHomeFreezeScheduleSource,
) : BaseMapperDecoder<EmailVerificationDataMapper.MapperInput, NotificationSettingsData>() {
    public override fun mapValue(input: MapperInput): NotificationSettingsData {
        val input = input as MapperInput
        // Any deep link profile other than "smallbusiness" is residential.
        val profileType = if (input.deepLinkConfigurationSignUpApplicationProfile == "smallbusiness")
                ProfileTypeDataModel.SmallBusiness else ProfileTypeDataModel.Residential
        return NotificationSettingsData(input.resendEmailRequest.email,
                NotificationOptionsData(input.deepLinkConfigurationSignUpDeepLink, profileType))
    }

    /**
     * Bundles the three values mapValue needs, because it takes a single argument. The profile
     * match is case-sensitive: for example, "SmallBusiness" differs from "smallbusiness" and so
     * yields Residential.
     */
    public data class MapperInput(
        public val resendEmailRequest: ResendEmailRequest,
        public val deepLinkConfigurationSignUpDeepLink: String,
        public val deepLinkConfigurationSignUpApplicationProfile: String,
    )
}
