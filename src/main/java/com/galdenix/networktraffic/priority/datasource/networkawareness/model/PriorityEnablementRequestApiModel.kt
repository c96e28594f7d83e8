/*
 * Defines the request body that turns the location's network awareness on or off. Its state
 * serializes as the lowercase strings "enable" and "disable".
 */
package com.galdenix.networktraffic.priority.datasource.networkawareness.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Turns the location's network awareness on or off. */
@Serializable
data class PriorityEnablementRequestApiModel(
    @SerialName("state")
    val state: PriorityEnablementState
)

@Serializable
enum class PriorityEnablementState {
    @SerialName("enable")
    ENABLE,

    @SerialName("disable")
    DISABLE
}
