// Stand-in for the Zendesk SDK's support request (no registry serves the SDK): the ticket the app files.
package com.zendesk.sdk.model.request

/** A support ticket: its subject, description and tags. [id] is set once the request is filed. */
class CreateRequest {
    var subject: String? = null
    var description: String? = null
    var tags: List<String>? = null
    var id: String? = null
}
