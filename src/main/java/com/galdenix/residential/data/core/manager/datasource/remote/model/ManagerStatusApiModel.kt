/*
 * Gson maps a manager's invitation state from the JSON strings pending and active to PENDING and
 * ACTIVE.
 */
package com.galdenix.residential.data.core.manager.datasource.remote.model

import com.google.gson.annotations.SerializedName

internal enum class ManagerStatusApiModel {
    @SerializedName("pending")
    PENDING,

    @SerializedName("active")
    ACTIVE,
}
