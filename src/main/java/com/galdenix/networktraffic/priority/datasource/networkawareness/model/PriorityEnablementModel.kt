package com.galdenix.networktraffic.priority.datasource.networkawareness.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The location's network awareness (traffic priority's enablement) as the cloud holds it. */
@Serializable
data class PriorityEnablementModel(
    @SerialName("state")
    val state: PriorityEnablementState
)
