/*
 * Location kinds, serialized by constant name, so renaming a constant breaks stored values.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.Serializable

@Serializable
enum class LocationTypeDatabaseModel {
    OWNED,
    MANAGED,
}
