package com.zenlafen.plume.sync.pubnub

/** Part C (pod settings): the realtime client, under the name the pod settings import. */
typealias PubNubClient = realtime.PubNubClient
