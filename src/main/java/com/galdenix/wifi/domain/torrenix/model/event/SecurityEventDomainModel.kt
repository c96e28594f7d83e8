/*
 * Models security events as a closed hierarchy. The sealed root holds the fields every event
 * shares, and each subclass fixes filterType itself, so a caller picks the filter category by
 * choosing a subclass rather than by passing a value. IoT protection events split further into
 * Inbound and Outbound, and quarantined events into Resolved, Unresolved and UserResolved; those
 * leaf types add no fields of their own. Because the hierarchy is sealed, a `when` over an
 * instance can be exhaustive, and adding a subclass forces every such `when` to be revisited.
 */
package com.galdenix.wifi.domain.torrenix.model.event

import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import com.galdenix.wifi.domain.torrenix.model.SecurityEventQueryType

/**
 * The shared fields are read-only vals set once through subclass constructors, and filterType is
 * never taken from outside. These are ordinary classes, not data classes, so two events with
 * identical fields compare unequal under == and hash by identity. Several String parameters sit
 * side by side, so a positional call can swap deviceMacAddress, hostName and source without a
 * compile error.
 */
sealed class SecurityEventDomainModel(
    val createdAt: Long,
    val deviceMacAddress: String,
    val hostName: String,
    val filterType: SecurityEventFilterType,
    val securityEventQueryType: SecurityEventQueryType,
    val eventType: SecurityEventType,
    val source: String,
) {
    /**
     * Fixes filterType to ONLINE_PROTECTION and adds reason and categoryId. Those two sit between
     * hostName and securityEventQueryType, so the argument order differs from the base
     * constructor.
     */
    class OnlineProtectionEventDomainModel(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        val categoryId: Int,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventDomainModel(
        createdAt,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.ONLINE_PROTECTION,
        securityEventQueryType,
        eventType,
        source
    )

    /**
     * Has the same fields and parameter order as the online-protection event, and only the fixed
     * filterType CONTENT_ACCESS separates the two. Code must test the type or filterType, not the
     * set of fields.
     */
    class ContentAccessEventDomainModel(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        val categoryId: Int,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventDomainModel(
        createdAt,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.CONTENT_ACCESS,
        securityEventQueryType,
        eventType,
        source
    )

    /**
     * Carries reason but no categoryId, and fixes filterType to AD_BLOCKING.
     */
    class AdBlockEventDomainModel(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        val reason: String,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventDomainModel(
        createdAt,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.AD_BLOCKING,
        securityEventQueryType,
        eventType,
        source
    )

    /**
     * Fixes filterType to ANOMALY_DETECTION, the same value QuarantinedEventDomainModel uses, so
     * filterType alone cannot tell an IoT event from a quarantine event and a type check is
     * needed. It adds ipAddress, categoryId and eventLocation, which both direction subclasses
     * pass straight through.
     */
    sealed class IotProtectionEventDomainModel(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        val ipAddress: String,
        val categoryId: Int,
        val eventLocation: EventLocationDomainModel,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventDomainModel(
        createdAt,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.ANOMALY_DETECTION,
        securityEventQueryType,
        eventType,
        source
    ) {
        // Direction is carried only by the class: Inbound adds no fields and forwards every
        // argument unchanged.
        class Inbound(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            ipAddress: String,
            categoryId: Int,
            eventLocation: EventLocationDomainModel,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : IotProtectionEventDomainModel(
            createdAt,
            deviceMacAddress,
            hostName,
            ipAddress,
            categoryId,
            eventLocation,
            securityEventQueryType,
            eventType,
            source
        )

        // Outbound has the same constructor as Inbound, so choosing one over the other changes
        // only the runtime type.
        class Outbound(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            ipAddress: String,
            categoryId: Int,
            eventLocation: EventLocationDomainModel,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : IotProtectionEventDomainModel(
            createdAt,
            deviceMacAddress,
            hostName,
            ipAddress,
            categoryId,
            eventLocation,
            securityEventQueryType,
            eventType,
            source
        )
    }

    /**
     * Adds no fields beyond the base and also maps to ANOMALY_DETECTION. The resolution state
     * lives only in which of the three subclasses is built, so it is read with `is` checks or a
     * `when` over the sealed subtypes.
     */
    sealed class QuarantinedEventDomainModel(
        createdAt: Long,
        deviceMacAddress: String,
        hostName: String,
        securityEventQueryType: SecurityEventQueryType,
        eventType: SecurityEventType,
        source: String,
    ) : SecurityEventDomainModel(
        createdAt,
        deviceMacAddress,
        hostName,
        SecurityEventFilterType.ANOMALY_DETECTION,
        securityEventQueryType,
        eventType,
        source
    ) {
        /**
         * Resolved, Unresolved and UserResolved have identical constructors, so picking the wrong
         * one still compiles but changes how every `when` over these types classifies the event.
         */
        class Resolved(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : QuarantinedEventDomainModel(
            createdAt,
            deviceMacAddress,
            hostName,
            securityEventQueryType,
            eventType,
            source
        )

        class Unresolved(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : QuarantinedEventDomainModel(
            createdAt,
            deviceMacAddress,
            hostName,
            securityEventQueryType,
            eventType,
            source
        )

        /**
         * UserResolved is a sibling of Resolved, not a subtype, so an `is Resolved` check does not
         * match it.
         */
        class UserResolved(
            createdAt: Long,
            deviceMacAddress: String,
            hostName: String,
            securityEventQueryType: SecurityEventQueryType,
            eventType: SecurityEventType,
            source: String,
        ) : QuarantinedEventDomainModel(
            createdAt,
            deviceMacAddress,
            hostName,
            securityEventQueryType,
            eventType,
            source
        )
    }
}
