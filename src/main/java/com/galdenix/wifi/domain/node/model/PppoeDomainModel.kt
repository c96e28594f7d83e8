/*
 * Value holder for PPPoE settings: an enabled flag, username and password.
 */
package com.galdenix.wifi.domain.node.model

data class PppoeDomainModel(
    val enabled: Boolean,
    val username: String,
    val password: String
)
