package com.zenlafen.plume.data.model.entity

import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType

/**
 * The payload of an ad blocking event.
 */
class AdBlockSecurityEventData : SecurityEventData() {

    override fun getBlockType() = SecurityPolicyBlockType.ADS
}
