/*
 * Unannotated value holding the same four token fields as the serializable token model.
 */
package com.galdenix.common.data.location.model

data class ManagedLocationTokenDataModel(
    val token: String,
    val userId: String,
    val locationId: String,
    val managerId: String,
)
