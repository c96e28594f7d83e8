/*
 * Builds the query parameters for an object-listing request from optional filter, sort, limit,
 * count and page settings; options left unset are left out of the map.
 */
package com.pubnub.api.endpoints.objects.internal

import com.pubnub.api.models.consumer.objects.PNPage
import com.pubnub.api.models.consumer.objects.PNSortKey

internal data class ReturningCollection(
    private val limit: Int? = null,
    private val page: PNPage? = null,
    private val filter: String? = null,
    private val sort: Collection<PNSortKey> = listOf(),
    private val includeCount: Boolean = false
) {
    internal fun createCollectionQueryParams(): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()

        filter?.let { queryParams["filter"] = it }

        if (sort.isNotEmpty()) {
            // Sort keys are joined with commas in the order the collection gives them.
            queryParams["sort"] = sort.joinToString(",") { it.toSortParameter() }
        }

        limit?.let { queryParams["limit"] = it.toString() }

        if (includeCount) {
            queryParams["count"] = includeCount.toString()
        }

        // A next page adds start and a previous page adds end, each set to the page hash; a null
        // page adds neither.
        when (page) {
            is PNPage.PNNext -> queryParams["start"] = page.pageHash
            is PNPage.PNPrev -> queryParams["end"] = page.pageHash
        }

        return queryParams.toMap()
    }
}
