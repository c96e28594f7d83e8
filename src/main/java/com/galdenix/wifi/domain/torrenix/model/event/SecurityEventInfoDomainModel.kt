/*
 * Models the same kinds of security events as SecurityEventDomainModel, but each instance also
 * carries a deviceName, and category-based events add a WebsiteCategoryType next to the numeric
 * categoryId. The sealed root holds the shared fields, and each subclass supplies filterType as a
 * constant, so the filter category is decided by which class is constructed. IoT events branch
 * into Inbound and Outbound, and quarantined events into Resolved, Unresolved and UserResolved.
 * Those leaves carry nothing beyond their parent's fields, so they are told apart only by type.
 * Sealing lets a `when` over these types be exhaustive.
 */
package com.galdenix.wifi.domain.torrenix.model.event

import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import com.galdenix.wifi.domain.torrenix.model.SecurityEventQueryType
import com.galdenix.wifi.domain.torrenix.model.WebsiteCategoryType

/**
 * deviceName comes second, before deviceMacAddress, so each constructor here has one more leading
 * String than its counterpart in SecurityEventDomainModel. Positional arguments therefore shift by
 * one, and named arguments avoid mixing up deviceName, deviceMacAddress and hostName. As plain
 * classes, instances compare and hash by identity, not by field values.
 */
sealed class SecurityEventInfoDomainModel(
    val createdAt: Long,
    val deviceName: String,
    val deviceMacAddress: String,
    val hostName: String,
    val filterType: SecurityEventFilterType,
    val securityEventQueryType: SecurityEventQueryType,
    val eventType: SecurityEventType,
    val source: String,
) {
    /**
     * Fixes filterType to ONLINE_PROTECTION and holds both categoryId and categoryType. Nothing
     * here checks that the two agree, so whoever builds the instance must keep them consistent.
     */
    class OnlineProtectionEventDomainModel(
        createdAt: Long,
        deviceName: String,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        val categoryId: Int,
        val categoryType: WebsiteCategoryType,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventInfoDomainModel(
        createdAt,
        deviceName,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.ONLINE_PROTECTION,
        securityEventQueryType,
        eventType,
        source
    )

    /**
     * Has the same fields and order as the online-protection event, with CONTENT_ACCESS as the
     * fixed filterType. The two are told apart only by type or filterType, and categoryId and
     * categoryType again are not checked against each other.
     */
    class ContentAccessEventDomainModel(
        createdAt: Long,
        deviceName: String,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        val categoryId: Int,
        val categoryType: WebsiteCategoryType,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventInfoDomainModel(
        createdAt,
        deviceName,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.CONTENT_ACCESS,
        securityEventQueryType,
        eventType,
        source
    )

    /**
     * Named AdBlockingEventDomainModel, unlike AdBlockEventDomainModel in the other hierarchy. It
     * keeps reason, has no category fields, and fixes filterType to AD_BLOCKING.
     */
    class AdBlockingEventDomainModel(
        createdAt: Long,
        deviceName: String,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventInfoDomainModel(
        createdAt,
        deviceName,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.AD_BLOCKING,
        securityEventQueryType,
        eventType,
        source
    )

    /**
     * Counterpart of IotProtectionEventDomainModel under a different name, with categoryType added
     * right after categoryId. It fixes filterType to ANOMALY_DETECTION, which it shares with
     * QuarantinedEventDomainModel, so only a type check separates the two families.
     */
    sealed class AdvancedIotProtectionEventDomainModel(
        createdAt: Long,
        deviceName: String,
        deviceMacAddress: String,
        hostName: String,
        val ipAddress: String,
        val categoryId: Int,
        val categoryType: WebsiteCategoryType,
        val eventLocation: EventLocationDomainModel,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventInfoDomainModel(
        createdAt,
        deviceName,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.ANOMALY_DETECTION,
        securityEventQueryType,
        eventType,
        source
    ) {
        // Direction is encoded only in the class. All eleven arguments pass unchanged to the
        // parent, in the same order, with categoryType between categoryId and eventLocation.
        class Inbound(
            createdAt: Long,
            deviceName: String,
            deviceMacAddress: String,
            hostName: String,
            ipAddress: String,
            categoryId: Int,
            categoryType: WebsiteCategoryType,
            eventLocation: EventLocationDomainModel,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : AdvancedIotProtectionEventDomainModel(
            createdAt,
            deviceName,
            deviceMacAddress,
            hostName,
            ipAddress,
            categoryId,
            categoryType,
            eventLocation,
            securityEventQueryType,
            eventType,
            source
        )

        // Outbound has the same constructor as Inbound, so swapping one for the other changes only
        // the runtime type that a `when` sees.
        class Outbound(
            createdAt: Long,
            deviceName: String,
            deviceMacAddress: String,
            hostName: String,
            ipAddress: String,
            categoryId: Int,
            categoryType: WebsiteCategoryType,
            eventLocation: EventLocationDomainModel,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : AdvancedIotProtectionEventDomainModel(
            createdAt,
            deviceName,
            deviceMacAddress,
            hostName,
            ipAddress,
            categoryId,
            categoryType,
            eventLocation,
            securityEventQueryType,
            eventType,
            source
        )
    }

    /**
     * Adds no fields beyond the base and again maps to ANOMALY_DETECTION. The resolution state is
     * expressed only by which subclass is instantiated.
     */
    sealed class QuarantinedEventDomainModel(
        createdAt: Long,
        deviceName: String,
        deviceMacAddress: String,
        hostName: String,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventInfoDomainModel(
        createdAt,
        deviceName,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.ANOMALY_DETECTION,
        securityEventQueryType,
        eventType,
        source
    ) {
        /**
         * Resolved, Unresolved and UserResolved take identical arguments, so constructing the
         * wrong one compiles cleanly yet changes how every type-based branch treats the event.
         */
        class Resolved(
            createdAt: Long,
            deviceName: String,
            deviceMacAddress: String,
            hostName: String,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : QuarantinedEventDomainModel(
            createdAt,
            deviceName,
            deviceMacAddress,
            hostName,
            securityEventQueryType,
            eventType,
            source
        )

        class Unresolved(
            createdAt: Long,
            deviceName: String,
            deviceMacAddress: String,
            hostName: String,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : QuarantinedEventDomainModel(
            createdAt,
            deviceName,
            deviceMacAddress,
            hostName,
            securityEventQueryType,
            eventType,
            source
        )

        /**
         * UserResolved does not extend Resolved, so `is Resolved` is false for it and a `when`
         * needs its own branch to handle it.
         */
        class UserResolved(
            createdAt: Long,
            deviceName: String,
            deviceMacAddress: String,
            hostName: String,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : QuarantinedEventDomainModel(
            createdAt,
            deviceName,
            deviceMacAddress,
            hostName,
            securityEventQueryType,
            eventType,
            source
        )
    }
}
