package com.zenlafen.plume.data.model.entity

/** The customer that a pod belongs to (Nodes/{nodeId}/customer), as a passwordless sign-in finds it. */
class CustomerByNodeId {
    @JvmField
    var id: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var email: String? = null

    @JvmField
    var emailVerified: Boolean = false
}
