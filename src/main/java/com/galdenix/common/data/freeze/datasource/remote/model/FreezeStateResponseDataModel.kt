/*
 * Carries a remote freeze-state reply: a nullable expiry, an all-devices flag, and lists of
 * included MACs and person ids that default to empty.
 */
package com.galdenix.common.data.freeze.datasource.remote.model

import kotlinx.datetime.Instant

internal data class FreezeStateResponseDataModel(
    val expiresAt: Instant?,
    val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String> = emptyList(),
    val includedPersonIds: List<String> = emptyList(),
)
