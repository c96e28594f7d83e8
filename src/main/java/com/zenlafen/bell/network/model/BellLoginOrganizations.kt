package com.zenlafen.bell.network.model

/**
 * Answer of authnz/v3/organizations: the organizations ("bell", "aliant") that know the username.
 */
class BellLoginOrganizations(
    @JvmField var organizations: Array<String>? = null,
)
