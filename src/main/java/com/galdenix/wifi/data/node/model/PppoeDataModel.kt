/*
 * Data-layer PPPoE settings with the same enabled flag, username and password as the API model.
 */
package com.galdenix.wifi.data.node.model

data class PppoeDataModel(
    val enabled: Boolean,
    val username: String,
    val password: String
)
