/*
 * Maps an SSO sign-in partner from data to domain form. It copies the scalar fields and sends each
 * location through the injected SsoSignInLocationDataToDomainMapper.
 */
package app.mapping2

import domain.SsoSignInPartnerDomainModel
import domainmapper.DomainMapper
import model.SsoSignInPartnerDataModel

class SsoSignInLocationDataToDomainMapperImpl(
    private val ssoSignInLocationDataToDomainMapper: SsoSignInLocationDataToDomainMapper
) : DomainMapper<SsoSignInPartnerDataModel, SsoSignInPartnerDomainModel>() {

    override fun mapInternal(input: SsoSignInPartnerDataModel): SsoSignInPartnerDomainModel {
        return input.run {
            // linkedOn is copied, not scaled again, because the factor of 1000 is applied once in
            // SsoSignInLocationApiToDataMapperImpl. A value of 60 from the API arrives here as
            // 60000.
            SsoSignInPartnerDomainModel(
                partnerName = partnerName,
                status = status,
                linkedOn = linkedOn,
                partnerId = partnerId,
                locations = locations.map(ssoSignInLocationDataToDomainMapper::map),
                signedInOn = signedInOn
            )
        }
    }
}
