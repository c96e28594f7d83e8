// Stand-in for the PubNub client's configuration (no registry serves pubnub-kotlin): who this client is.
package com.pubnub.api

/** The client's settings: [uuid] names this client to the others. */
class PNConfiguration(var uuid: String)
