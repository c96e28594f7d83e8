/*
 * Carries a network identifier and the purgatory state to set for it.
 */
package com.galdenix.common.data.networkaccess.model

data class UpdatePurgatoryRequestDataModel(
    val networkId: NetworkAccessIdDataModel,
    val isPurgatoryOn: Boolean,
)
