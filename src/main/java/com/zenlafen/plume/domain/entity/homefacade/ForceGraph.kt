package com.zenlafen.plume.domain.entity.homefacade

import com.google.gson.JsonElement

/**
 * The topology graph of the location (which pod and device hangs on which), as the cloud answers
 * it; the local ForceGraph table keeps one row of it.
 */
class ForceGraph {
    var primaryKey: Int = 1
    var edges: JsonElement? = null
    var vertices: JsonElement? = null
}
