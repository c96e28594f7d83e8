/*
 * Policy options with their JSON names, each tagged with the block type it belongs to: five
 * content levels, ads, security, anomaly, unknown and no limit.
 */
package com.zenlafen.plume.domain.entity.security

import com.google.gson.annotations.SerializedName

enum class SecurityPolicyOption(val blockType: SecurityPolicyBlockType) {
    @SerializedName("adultAndSensitive")
    ADULT(SecurityPolicyBlockType.CONTENT),

    @SerializedName("teenagers")
    TEENAGERS(SecurityPolicyBlockType.CONTENT),

    @SerializedName("adolescent")
    ADOLESCENT(SecurityPolicyBlockType.CONTENT),

    @SerializedName("kidsAndTeenagers")
    KIDS_AND_TEENAGERS(SecurityPolicyBlockType.CONTENT),

    @SerializedName("kids")
    KIDS(SecurityPolicyBlockType.CONTENT),

    @SerializedName("adBlocking")
    AD_BLOCKING(SecurityPolicyBlockType.ADS),

    @SerializedName("secureAndProtect")
    SECURE_AND_PROTECT(SecurityPolicyBlockType.SECURITY),

    UNKNOWN(SecurityPolicyBlockType.UNKNOWN),

    @SerializedName("anomaly")
    ANOMALY_DETECTED(SecurityPolicyBlockType.ANOMALY_DETECTED),

    NO_LIMIT(SecurityPolicyBlockType.NONE)
}
