/*
 * Service level pairing an auto flag with a Java-serializable ServiceLevels status.
 */
package com.zenlafen.plume.domain.entity

import java.io.Serializable

data class ServiceLevel(
    val auto: Boolean,
    val status: ServiceLevels
) : Serializable
