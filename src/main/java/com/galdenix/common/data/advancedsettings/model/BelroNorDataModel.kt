/*
 * Holds the same DNS fields as BelroNorApiModel without serialization; secondaryDns has no default
 * and must be passed, even as null.
 */
package com.galdenix.common.data.advancedsettings.model

data class BelroNorDataModel(
    val isCustomDnsEnabled: Boolean,
    val primaryDns: String,
    val secondaryDns: String?
)
