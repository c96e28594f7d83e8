package com.zenlafen.plume.data.model.entity

/** What the location is allowed (authorizations): how many pods it may have. */
class AuthorizationsResponse {
    @JvmField
    var numPodsAuthorized: Int = 0
}
