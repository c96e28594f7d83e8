package com.zenlafen.plume.sync.pubnub

/** The realtime client, under the name the pod settings import. */
typealias PubNubClient = realtime.PubNubClient
