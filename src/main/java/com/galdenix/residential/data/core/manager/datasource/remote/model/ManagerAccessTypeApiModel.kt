/*
 * Gson reads and writes these access levels as the JSON strings readonly and admin, taken from the
 * SerializedName annotations rather than the constant names.
 */
package com.galdenix.residential.data.core.manager.datasource.remote.model

import com.google.gson.annotations.SerializedName

internal enum class ManagerAccessTypeApiModel {
    @SerializedName("readonly")
    READ_ONLY,

    @SerializedName("admin")
    ADMIN,
}
