package pubsub

/** The location's live channels, under the name the ISP dashboard imports. */
typealias PubNubManager = realtime.PubNubClient
