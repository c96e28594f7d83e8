/*
 * Holds one security event as decoded with Gson annotations: when it happened, its type, its
 * payload and the device it concerns. EventType ties each JSON type string to a policy block type,
 * a SecurityEventData subclass and a view holder type. SecurityEventViewHolderType maps those view
 * holders to ints and back. getBlockedRequest reads the block type through EventType and copies
 * the payload into a BlockedRequest. areEventsSame pairs a millisecond time check with
 * SecurityEventData.areEventDataSame.
 */
package com.zenlafen.plume.data.model.entity;

import com.google.gson.annotations.SerializedName;

import blocking.BlockedRequest;

import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType;

import java.util.Date;

public class SecurityEvent {
    /**
     * Compared by its millisecond value in areEventsSame; a null date makes the event equal to
     * nothing, not even to itself.
     */
    public Date createdAt;
    public EventType eventType;
    public SecurityEventData eventData;
    public Device device;

    /**
     * Two events match when their times are equal to the millisecond and their payloads match
     * field by field. A null argument, or a missing date on either side, gives false before the
     * payloads are looked at.
     */
    public boolean areEventsSame(SecurityEvent event) {
        if (event == null || createdAt == null || event.createdAt == null) {
            return false;
        }

        return createdAt.getTime() == event.createdAt.getTime() && eventData.areEventDataSame(event.eventData);
    }

    /**
     * Both eventType and eventData are dereferenced here, so both must be set. The block type
     * comes from the event type (for example, AD_BLOCKING gives SecurityPolicyBlockType.ADS), and
     * the full payload is attached alongside its mac and domain.
     */
    public BlockedRequest getBlockedRequest() {
        BlockedRequest blacklistItem = new BlockedRequest(EventType.getBlockTypeOf(eventType), eventType, eventData.topLevelDomain, createdAt);
        blacklistItem.setMac(eventData.mac);
        blacklistItem.setEventData(eventData);
        return blacklistItem;
    }

    /**
     * Falls back in order: the device's name, then the payload's mac (which may itself be null),
     * then an empty string when there is neither a device nor a payload.
     */
    public String getSafeDeviceNameOrMac(boolean containEllipsis) {
        if (device == null) {
            if (eventData != null) {
                return eventData.mac;
            } else {
                return "";
            }
        } else {
            return device.getName();
        }
    }


    /**
     * The SerializedName values are the JSON strings the constants decode from. Types can share a
     * data class and a view holder yet differ in block type: IOT_PROTECT_BLACKLISTED_ROLLBACK and
     * IOT_PROTECT_BLACKLISTED_ANOMALY both use AnomalyDetectedSecurityEventData and ANOMALY, but
     * they block as NONE and ANOMALY_DETECTED respectively.
     */
    public enum EventType {
        @SerializedName("adultAndSensitive")
        ADULT(SecurityPolicyBlockType.CONTENT, AdultsSecurityEventData.class, SecurityEventViewHolderType.CONTENT),
        @SerializedName("adolescent")
        ADOLESCENT(SecurityPolicyBlockType.CONTENT, TeenagersSecurityEventData.class, SecurityEventViewHolderType.CONTENT),
        @SerializedName("adBlocking")
        AD_BLOCKING(SecurityPolicyBlockType.ADS, AdBlockSecurityEventData.class, SecurityEventViewHolderType.AD_BLOCK),
        @SerializedName("kidsAndTeenagers")
        KIDS_AND_TEENAGERS(SecurityPolicyBlockType.CONTENT, TeenagersSecurityEventData.class, SecurityEventViewHolderType.CONTENT),
        @SerializedName("teenagers")
        TEENAGERS(SecurityPolicyBlockType.CONTENT, TeenagersSecurityEventData.class, SecurityEventViewHolderType.CONTENT),
        @SerializedName("kids")
        KIDS(SecurityPolicyBlockType.CONTENT, KidsSecurityEventData.class, SecurityEventViewHolderType.CONTENT),
        @SerializedName("secureAndProtect")
        SECURE_AND_PROTECT(SecurityPolicyBlockType.SECURITY, SecureAndProtectSecurityEventData.class, SecurityEventViewHolderType.CONTENT),

        //Anomaly Types
        @SerializedName("IoTProtect.blacklistedAnomalyRollback")
        IOT_PROTECT_BLACKLISTED_ROLLBACK(SecurityPolicyBlockType.NONE, AnomalyDetectedSecurityEventData.class, SecurityEventViewHolderType.ANOMALY),
        @SerializedName("IoTProtect.whitelistedAnomaly")
        IOT_PROTECT_WHITELISTED_ANOMALY(SecurityPolicyBlockType.NONE, AnomalyWhiteListedSecurityEventData.class, SecurityEventViewHolderType.ANOMALY_WHITELIST),
        @SerializedName("IoTProtect.blacklistedAnomaly")
        IOT_PROTECT_BLACKLISTED_ANOMALY(SecurityPolicyBlockType.ANOMALY_DETECTED, AnomalyDetectedSecurityEventData.class, SecurityEventViewHolderType.ANOMALY),
        @SerializedName("anomaly")
        ANOMALY(SecurityPolicyBlockType.ANOMALY_DETECTED, AnomalyDetectedSecurityEventData.class, SecurityEventViewHolderType.ANOMALY),
        @SerializedName("IoTProtect.rolledbackAnomaly")
        ANOMALY_ROLLEDBACK(SecurityPolicyBlockType.ANOMALY_DETECTED, AnomalyRolledbackEventData.class, SecurityEventViewHolderType.ANOMALY_ROLL_BACK),

        @SerializedName("SecureAndProtect.inboundIpBlocked")
        INBOUND_IP_BLOCKED(SecurityPolicyBlockType.SECURITY, SecureAndProtectInboundOutboundEventData.class, SecurityEventViewHolderType.MAPS),
        @SerializedName("SecureAndProtect.outboundIpBlocked")
        OUTBOUND_IP_BLOCKED(SecurityPolicyBlockType.SECURITY, SecureAndProtectInboundOutboundEventData.class, SecurityEventViewHolderType.MAPS);

        private final SecurityPolicyBlockType blockType;
        private Class<? extends SecurityEventData> dataType;
        private SecurityEventViewHolderType viewHolderType;

        public Class<? extends SecurityEventData> getDataType() {
            return dataType;
        }

        public SecurityEventViewHolderType getViewHolderType() {
            return viewHolderType;
        }

        EventType(SecurityPolicyBlockType blockType, Class<? extends SecurityEventData> dataType, SecurityEventViewHolderType viewHolderType) {
            this.blockType = blockType;
            this.dataType = dataType;
            this.viewHolderType = viewHolderType;
        }

        /**
         * Static accessor for the private block type; a null eventType cannot be passed because it
         * is dereferenced.
         */
        public static SecurityPolicyBlockType getBlockTypeOf(EventType eventType) {
            return eventType.blockType;
        }
    }

    /**
     * Each constant carries a distinct int from 0 to 6, so a given int selects at most one
     * constant.
     */
    public enum SecurityEventViewHolderType {
        UNKNOWN(0),
        MAPS(1),
        ANOMALY(2),
        ANOMALY_WHITELIST(3),
        CONTENT(4),
        AD_BLOCK(5),
        ANOMALY_ROLL_BACK(6);

        private int viewType;

        SecurityEventViewHolderType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Scans the constants in declaration order. An int with no match, such as 7 or -1, gives
         * UNKNOWN, and so does 0. Example: 3 gives ANOMALY_WHITELIST.
         */
        public static SecurityEventViewHolderType getFromInt(int viewTypeInt) {
            for (SecurityEventViewHolderType type : SecurityEventViewHolderType.values()) {
                if (type.viewType == viewTypeInt) {
                    return type;
                }
            }

            return UNKNOWN;
        }

        public int getViewType() {
            return viewType;
        }
    }
}
