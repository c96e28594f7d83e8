/*
 * Holds the fields of a security event payload and compares two payloads field by field for
 * SecurityEvent.areEventsSame.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType;

public class SecurityEventData {
    public String reason;
    public String topLevelDomain;
    public String fqdn;
    public String source;
    public String mac;
    public SecurityEventQueryTypeApi queryType;

    /**
     * Null-safe equality: two nulls match, but a null against a value does not.
     */
    private boolean areStringsEquals(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return true;
        }

        if (s1 != null && s2 != null) {
            return s1.equals(s2);
        }

        return false;
    }

    /**
     * source is not part of the comparison, so payloads that differ only there count as the same.
     * queryType is compared by reference, which is exact for enum constants.
     */
    public boolean areEventDataSame(SecurityEventData securityEventData) {
        if (securityEventData == null) {
            return false;
        }

        return areStringsEquals(mac, securityEventData.mac) &&
                areStringsEquals(fqdn, securityEventData.fqdn) &&
                areStringsEquals(topLevelDomain, securityEventData.topLevelDomain) &&
                areStringsEquals(reason, securityEventData.reason) &&
                queryType == securityEventData.queryType;
    }


    /**
     * Returns NONE for every plain SecurityEventData, including those rebuilt by
     * SecurityEventData$$Parcelable.read.
     */
    public SecurityPolicyBlockType getBlockType() {
        return SecurityPolicyBlockType.NONE;
    }

    public enum SecurityEventQueryTypeApi {
        DNS, SNI, URL
    }

}
