/*
 * Gson maps fullService, basicService and none to these constants, and other strings decode to
 * null.
 */
package com.zenlafen.plume.domain.entity

import com.google.gson.annotations.SerializedName as c_2

enum class ServiceLevels {
    @c_2(value = "fullService")
    Full,

    @c_2(value = "basicService")
    Basic,

    @c_2(value = "none")
    None
}
