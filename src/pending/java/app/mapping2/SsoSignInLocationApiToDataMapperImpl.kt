/*
 * Maps an SSO sign-in partner from API to data form, sending each location through the injected
 * location mapper in list order.
 */
package app.mapping2

import android.support.v4.media.ApiToDataMapper
import model.SsoSignInPartnerApiModel
import model.SsoSignInPartnerDataModel

class SsoSignInLocationApiToDataMapperImpl(
    private val ssoSignInLocationApiToDataMapper: SsoSignInLocationApiToDataMapper
) : ApiToDataMapper<SsoSignInPartnerApiModel, SsoSignInPartnerDataModel>() {

    override fun mapInternal(input: SsoSignInPartnerApiModel): SsoSignInPartnerDataModel {
        return input.run {
            // A null partnerName falls back to an empty string, and signedInOn is kept as given.
            // linkedOn is multiplied by 1000, so 60 becomes 60000, and an empty locations list
            // stays empty.
            SsoSignInPartnerDataModel(
                partnerId = partnerId,
                locations = locations.map(ssoSignInLocationApiToDataMapper::map),
                partnerName = partnerName ?: "",
                signedInOn = signedInOn,
                linkedOn = linkedOn * 1000,
                status = status
            )
        }
    }
}
