package realtime

/** The one live-channel client, under the name the pods list injects. */
typealias PubNubProvider = PubNubClient
