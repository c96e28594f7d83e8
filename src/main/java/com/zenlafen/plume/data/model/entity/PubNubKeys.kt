package com.zenlafen.plume.data.model.entity

/** What subscribing a location to notifications answers: the PubNub key and channel to listen on. */
data class PubNubKeys(
    val subscribeKey: String? = null,
    val channel: String? = null
)
