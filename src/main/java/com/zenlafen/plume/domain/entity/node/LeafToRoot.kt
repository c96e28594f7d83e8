/*
 * Node id, nickname, parent id and radio default to null; channel defaults to 0.
 */
package com.zenlafen.plume.domain.entity.node

import kotlinx.serialization.Serializable

@Serializable
data class LeafToRoot(
    var id: String? = null,
    var nickname: String? = null,
    var parentId: String? = null,
    var radio: String? = null,
    var channel: Int = 0
) : java.io.Serializable
