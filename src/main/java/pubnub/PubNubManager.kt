package pubnub

/** The location's live channels, under the name the device details import. */
typealias PubNubManager = realtime.PubNubClient
