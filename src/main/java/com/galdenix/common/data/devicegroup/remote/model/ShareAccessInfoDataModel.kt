/*
 * Pairs two string collections: device MAC addresses and group ids with access.
 */
package com.galdenix.common.data.devicegroup.remote.model

data class ShareAccessInfoDataModel(
    val deviceMacAddressesWithAccess: Collection<String>,
    val groupIdsWithAccess: Collection<String>
)
