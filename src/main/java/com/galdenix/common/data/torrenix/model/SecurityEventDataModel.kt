/*
 * Models security events as a closed hierarchy whose root holds the fields every event shares. No
 * caller passes filterType; each concrete subclass hardcodes it. Ad blocking, online protection
 * and content access events add a reason string, and the last two also add a categoryId. The IoT
 * and quarantine branches are sealed again into variants that add no fields. None of these classes
 * is a data class, so two instances with equal fields still compare unequal, and a when over the
 * sealed types can be exhaustive.
 */
package com.galdenix.common.data.torrenix.model

import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import com.galdenix.wifi.domain.torrenix.model.SecurityEventQueryType
import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType

/**
 * The private constructor lets only the classes nested here extend it, so every event kind is
 * declared in this file.
 */
sealed class SecurityEventDataModel private constructor(
    val createdAt: Long,
    val deviceMacAddress: String,
    val hostName: String,
    val filterType: SecurityEventFilterType,
    val queryType: SecurityEventQueryType,
    val eventType: SecurityEventType,
    val source: String
) {
    /**
     * Its filterType is always AD_BLOCKING, and unlike the online protection and content access
     * events it carries only the reason text, with no categoryId.
     */
    class AdBlockEventDataModel(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        queryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String
    ) : SecurityEventDataModel(
        createdAt = createdAt,
        filterType = SecurityEventFilterType.AD_BLOCKING,
        deviceMacAddress = deviceMacAddress,
        hostName = hostName,
        queryType = queryType,
        eventType = eventType,
        source = source
    )

    /**
     * Its fields match ContentAccessEventDataModel exactly, so the two can be told apart only by
     * class or by the fixed filterType ONLINE_PROTECTION.
     */
    class OnlineProtectionEventDataModel(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        val categoryId: Int,
        queryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String
    ) : SecurityEventDataModel(
        createdAt = createdAt,
        filterType = SecurityEventFilterType.ONLINE_PROTECTION,
        deviceMacAddress = deviceMacAddress,
        hostName = hostName,
        queryType = queryType,
        eventType = eventType,
        source = source
    )

    /**
     * Same shape as the online protection event; only the fixed filterType, CONTENT_ACCESS,
     * differs.
     */
    class ContentAccessEventDataModel(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        val categoryId: Int,
        queryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String
    ) : SecurityEventDataModel(
        createdAt = createdAt,
        filterType = SecurityEventFilterType.CONTENT_ACCESS,
        deviceMacAddress = deviceMacAddress,
        hostName = hostName,
        queryType = queryType,
        eventType = eventType,
        source = source
    )

    /**
     * Shares ANOMALY_DETECTION with the quarantine branch, so a check on filterType alone cannot
     * separate the two and code must test the class. Adds ipAddress, categoryId and eventLocation,
     * which both variants inherit.
     */
    sealed class IotProtectionEventDataModel private constructor(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        val ipAddress: String,
        val categoryId: Int,
        val eventLocation: EventLocationDataModel,
        queryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String
    ) : SecurityEventDataModel(
        createdAt = createdAt,
        filterType = SecurityEventFilterType.ANOMALY_DETECTION,
        deviceMacAddress = deviceMacAddress,
        hostName = hostName,
        queryType = queryType,
        eventType = eventType,
        source = source
    ) {
        // Only the type records this variant: every argument passes straight through and no field
        // is added, so whatever builds the event must choose Outbound or Inbound itself.
        class Outbound(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            ipAddress: String,
            categoryId: Int,
            eventLocation: EventLocationDataModel,
            queryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String
        ) : IotProtectionEventDataModel(
            createdAt = createdAt,
            deviceMacAddress = deviceMacAddress,
            hostName = hostName,
            ipAddress = ipAddress,
            categoryId = categoryId,
            eventLocation = eventLocation,
            queryType = queryType,
            eventType = eventType,
            source = source
        )

        // Takes the same constructor as Outbound, so swapping the two changes only the runtime
        // type, which is the only record of the distinction.
        class Inbound(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            ipAddress: String,
            categoryId: Int,
            eventLocation: EventLocationDataModel,
            queryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String
        ) : IotProtectionEventDataModel(
            createdAt = createdAt,
            deviceMacAddress = deviceMacAddress,
            hostName = hostName,
            ipAddress = ipAddress,
            categoryId = categoryId,
            eventLocation = eventLocation,
            queryType = queryType,
            eventType = eventType,
            source = source
        )
    }

    /**
     * Keeps only the root fields with filterType fixed to ANOMALY_DETECTION; its three variants
     * record their state solely through their type.
     */
    sealed class QuarantinedEventDataModel private constructor(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        queryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String
    ) : SecurityEventDataModel(
        createdAt = createdAt,
        deviceMacAddress = deviceMacAddress,
        filterType = SecurityEventFilterType.ANOMALY_DETECTION,
        hostName = hostName,
        queryType = queryType,
        eventType = eventType,
        source = source
    ) {
        /**
         * Built from the same arguments as Resolved, it differs from it only in class.
         */
        class Unresolved(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            queryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String
        ) : QuarantinedEventDataModel(
            createdAt = createdAt,
            deviceMacAddress = deviceMacAddress,
            hostName = hostName,
            queryType = queryType,
            eventType = eventType,
            source = source
        )

        /**
         * Kept apart from Resolved, so a when over this branch must handle the two as distinct
         * cases.
         */
        class UserResolved(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            queryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String
        ) : QuarantinedEventDataModel(
            createdAt = createdAt,
            deviceMacAddress = deviceMacAddress,
            hostName = hostName,
            queryType = queryType,
            eventType = eventType,
            source = source
        )

        /**
         * Adding a fourth state beside this one would make every else-free when over
         * QuarantinedEventDataModel fail to compile until the new class is handled.
         */
        class Resolved(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            queryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String
        ) : QuarantinedEventDataModel(
            createdAt = createdAt,
            deviceMacAddress = deviceMacAddress,
            hostName = hostName,
            queryType = queryType,
            eventType = eventType,
            source = source
        )
    }
}
