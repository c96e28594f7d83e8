/*
 * Builds a SecurityEvent domain object from a SecurityEventData record plus the context passed
 * alongside it in MapperInput. The event's subtype picks the matching domain subtype. Fields
 * shared by all subtypes are copied across, and the event type goes through
 * SecurityEventTypeToDomainMapper. Website and threat variants also look up a category name
 * through WebsiteCategoryRetriever, and threat variants also map their location through
 * EventLocationDataToDomainMapper. The device name and the protection flag come only from
 * MapperInput, so the caller must fill them before mapping.
 */
package analytics.mapping

import app.model.security.EventLocation
import com.zenlafen.plume.data.model.entity.SecurityEvent
import app.model.security.SecurityEventType
import com.galdenix.wifi.domain.torrenix.model.WebsiteCategoryType
import domainmapper.DomainMapper
import com.zenlafen.plume.data.model.entity.SecurityEventData
import websitecategory.WebsiteCategoryRetriever

/**
 * The three collaborators are held for the mapper's lifetime and used on every call. None of them
 * receives the MapperInput itself: they get single fields of the event, and the retriever also
 * gets the category list.
 */
class SecurityEventWebsiteCategoryMapper(
    private val websiteCategoryRetriever: WebsiteCategoryRetriever,
    private val eventLocationDataToDomainMapper: EventLocationDataToDomainMapper,
    private val securityEventTypeToDomainMapper: SecurityEventTypeToDomainMapper
) : DomainMapper<Any, SecurityEvent>() {

    /**
     * Carries what the event data lacks. deviceName and isJalroLioProtectionEnabled are copied
     * onto every result. websiteCategories is only read for subtypes that carry a categoryId.
     */
    class MapperInput(
        val deviceName: String,
        val websiteCategories: List<WebsiteCategoryType>,
        val event: SecurityEventData,
        val isJalroLioProtectionEnabled: Boolean
    )

    /**
     * The input must be a MapperInput or the cast throws ClassCastException. Inside with,
     * unqualified names such as event, deviceName and websiteCategories refer to that
     * MapperInput's properties. eventId and timeStamp pass through unchanged, the event's deviceId
     * is stored as deviceMacAddress, name becomes title, and description becomes
     * constructedSentence.
     */
    public override fun mapInternal(input: Any): SecurityEvent =
        with (input as MapperInput) {
            /**
             * Smart casts on event let each branch read fields that only its subtype has, such as
             * categoryId and location. Standard and the three Summary subtypes take no category,
             * so the retriever and the category list are not used for them. For example, a
             * Summary.First event maps the same with an empty websiteCategories list as with a
             * full one. The when is an expression with no else branch, so it compiles only while
             * every SecurityEventData subtype has a branch.
             */
            when (event) {
                is SecurityEventData.Standard -> SecurityEvent.Standard(
                    timeStamp = event.timeStamp,
                    deviceName = deviceName,
                    eventId = event.eventId,
                    deviceMacAddress = event.deviceId,
                    title = event.name,
                    queryType = event.queryType,
                    eventType = securityEventTypeToDomainMapper.map(event.eventType) as SecurityEventType,
                    constructedSentence = event.description,
                    isJalroLioProtection = isJalroLioProtectionEnabled
                )
                is SecurityEventData.WebsiteCategory -> SecurityEvent.WebsiteCategory(
                    timeStamp = event.timeStamp,
                    deviceName = deviceName,
                    eventId = event.eventId,
                    deviceMacAddress = event.deviceId,
                    title = event.name,
                    category = event.categoryId,
                    categoryName = websiteCategoryRetriever.retrieve(websiteCategories, event.categoryId),
                    queryType = event.queryType,
                    eventType = securityEventTypeToDomainMapper.map(event.eventType) as SecurityEventType,
                    constructedSentence = event.description,
                    isJalroLioProtection = isJalroLioProtectionEnabled
                )
                is SecurityEventData.Website -> SecurityEvent.Website(
                    timeStamp = event.timeStamp,
                    deviceName = deviceName,
                    eventId = event.eventId,
                    deviceMacAddress = event.deviceId,
                    title = event.name,
                    category = event.categoryId,
                    categoryName = websiteCategoryRetriever.retrieve(websiteCategories, event.categoryId),
                    queryType = event.queryType,
                    eventType = securityEventTypeToDomainMapper.map(event.eventType) as SecurityEventType,
                    constructedSentence = event.description,
                    isJalroLioProtection = isJalroLioProtectionEnabled
                )
                is SecurityEventData.Threat.Outbound -> SecurityEvent.Threat.Outbound(
                    timeStamp = event.timeStamp,
                    deviceName = deviceName,
                    eventId = event.eventId,
                    deviceMacAddress = event.deviceId,
                    title = event.name,
                    category = event.categoryId,
                    categoryName = websiteCategoryRetriever.retrieve(websiteCategories, event.categoryId),
                    location = eventLocationDataToDomainMapper.map(event.location) as EventLocation,
                    queryType = event.queryType,
                    eventType = securityEventTypeToDomainMapper.map(event.eventType) as SecurityEventType,
                    constructedSentence = event.description,
                    isJalroLioProtection = isJalroLioProtectionEnabled
                )
                is SecurityEventData.Threat.Inbound -> SecurityEvent.Threat.Inbound(
                    timeStamp = event.timeStamp,
                    deviceName = deviceName,
                    eventId = event.eventId,
                    deviceMacAddress = event.deviceId,
                    title = event.name,
                    category = event.categoryId,
                    categoryName = websiteCategoryRetriever.retrieve(websiteCategories, event.categoryId),
                    location = eventLocationDataToDomainMapper.map(event.location) as EventLocation,
                    queryType = event.queryType,
                    eventType = securityEventTypeToDomainMapper.map(event.eventType) as SecurityEventType,
                    constructedSentence = event.description,
                    isJalroLioProtection = isJalroLioProtectionEnabled
                )
                is SecurityEventData.Summary.First -> SecurityEvent.Summary.First(
                    timeStamp = event.timeStamp,
                    deviceName = deviceName,
                    eventId = event.eventId,
                    deviceMacAddress = event.deviceId,
                    eventType = securityEventTypeToDomainMapper.map(event.eventType) as SecurityEventType,
                    queryType = event.queryType,
                    constructedSentence = event.description,
                    isJalroLioProtection = isJalroLioProtectionEnabled
                )
                is SecurityEventData.Summary.Second -> SecurityEvent.Summary.Second(
                    timeStamp = event.timeStamp,
                    deviceName = deviceName,
                    eventId = event.eventId,
                    deviceMacAddress = event.deviceId,
                    eventType = securityEventTypeToDomainMapper.map(event.eventType) as SecurityEventType,
                    queryType = event.queryType,
                    constructedSentence = event.description,
                    isJalroLioProtection = isJalroLioProtectionEnabled
                )
                is SecurityEventData.Summary.Third -> SecurityEvent.Summary.Third(
                    timeStamp = event.timeStamp,
                    deviceName = deviceName,
                    eventId = event.eventId,
                    deviceMacAddress = event.deviceId,
                    eventType = securityEventTypeToDomainMapper.map(event.eventType) as SecurityEventType,
                    queryType = event.queryType,
                    constructedSentence = event.description,
                    isJalroLioProtection = isJalroLioProtectionEnabled
                )
            }
        }
}
