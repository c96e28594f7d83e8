/*
 * Turns a FeatureStateSource into a website presentation model. It copies the name and company URL
 * and converts the event type through the shared event type mapper.
 */
package app.security.mapping

import domain.FeatureStateSource
import eventtype.SecurityEventTypeDomainToPresentationMapper
import model.WebsitePresentationModel
import presentation.InternetServicePresentationMapper

class WebsiteDomainToPresentationMapper(
    private val securityEventTypeDomainToPresentationMapper: SecurityEventTypeDomainToPresentationMapper
) :
    InternetServicePresentationMapper<FeatureStateSource, WebsitePresentationModel>() {

    override fun map(input: FeatureStateSource): WebsitePresentationModel =
        WebsitePresentationModel(
            name = input.name,
            eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
            companyUrl = input.companyUrl
        )
}
