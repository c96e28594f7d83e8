package com.zenlafen.plume.data.model.entity

import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType

/**
 * The payload of an IoT anomaly that was detected and blocked.
 */
class AnomalyDetectedSecurityEventData : SecurityEventData() {

    override fun getBlockType() = SecurityPolicyBlockType.ANOMALY_DETECTED
}
