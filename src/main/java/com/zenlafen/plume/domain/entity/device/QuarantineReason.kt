/*
 * Reasons a quarantine entry can carry.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName as c_2

enum class QuarantineReason {
    /**
     * Gson maps each constant to its lowercase JSON name.
     */
    @c_2("trust") TRUST,
    @c_2("fixed") FIXED
}
