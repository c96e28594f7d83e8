/*
 * Copies one SSO sign-in location from data to domain form, passing id, model and modelDisplay
 * unchanged. The empty-string fallback was already applied in SsoSignInLocationApiToDataMapper.
 */
package app.mapping2

import domain.SsoSignInLocationDomainModel
import domainmapper.DomainMapper
import model.SsoSignInLocationDataModel

class SsoSignInLocationDataToDomainMapper :
    DomainMapper<SsoSignInLocationDataModel, SsoSignInLocationDomainModel>() {

    override fun mapInternal(input: SsoSignInLocationDataModel): SsoSignInLocationDomainModel {
        return SsoSignInLocationDomainModel(
            id = input.id,
            model = input.model,
            modelDisplay = input.modelDisplay
        )
    }
}
