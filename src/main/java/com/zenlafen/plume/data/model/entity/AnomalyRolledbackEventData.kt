package com.zenlafen.plume.data.model.entity

import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType

/**
 * The payload of an IoT anomaly whose block was rolled back.
 */
class AnomalyRolledbackEventData : SecurityEventData() {

    override fun getBlockType() = SecurityPolicyBlockType.ANOMALY_DETECTED
}
