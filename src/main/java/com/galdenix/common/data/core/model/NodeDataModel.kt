/*
 * Describes a node by id, connection state, nickname, default name and a model from a fixed set of
 * kinds.
 */
package com.galdenix.common.data.core.model

data class NodeDataModel(
    val id: String,
    val connectionState: SummaryResponseDataModel.ConnectionState,
    val nickname: String,
    val defaultName: String,
    val model: Model
) {

    enum class Model {
        SUPER_POD,
        SUPER_POD_AX,
        SMART_THINGS_HUB,
        HH3K,
        HH2K,
        POD
    }

}
