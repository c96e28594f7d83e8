package com.zenlafen.plume.domain.entity.homefacade

import com.google.gson.annotations.SerializedName

/** One node's firmware as the location's firmware answer (`.../firmware`) lists it. */
class NodeFirmwareInfoApiModel {
    var id: String? = null
    var state: State? = null

    enum class State {
        @SerializedName("idle") IDLE,
        @SerializedName("updating") UPDATING,
        @SerializedName("updated") UPDATED,
        @SerializedName("failed") FAILED,
    }

    companion object {
        /** How many of [nodes] have their update done. */
        @JvmStatic
        fun getUpdatedCount(nodes: List<NodeFirmwareInfoApiModel>): Int = nodes.count { it.state == State.UPDATED }
    }
}
