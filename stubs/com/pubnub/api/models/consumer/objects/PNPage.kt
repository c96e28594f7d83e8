// Stand-in for the PubNub client's page marker (no registry serves pubnub-kotlin): which page of a list to read.
package com.pubnub.api.models.consumer.objects

/** A page of a listed collection, named by the hash the previous reply gave: the next one or the previous one. */
abstract class PNPage(val pageHash: String) {
    class PNNext(pageHash: String) : PNPage(pageHash)

    class PNPrev(pageHash: String) : PNPage(pageHash)
}
