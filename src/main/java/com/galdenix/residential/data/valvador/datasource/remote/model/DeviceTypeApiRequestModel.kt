/*
 * Body of the device customType PUT request.
 */
package com.galdenix.residential.data.valvador.datasource.remote.model

import com.galdenix.residential.data.valvador.datasource.remote.model.contract.SerializeNull

/**
 * SerializableAsNullConverter writes null values of these SerializeNull fields as explicit JSON
 * nulls.
 */
data class DeviceTypeApiRequestModel(
    @SerializeNull val category: String?,
    @SerializeNull val brand: String?,
    @SerializeNull val model: String?
)
