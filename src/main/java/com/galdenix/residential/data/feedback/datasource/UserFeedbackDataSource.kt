/*
 * Keeps one cached feedback draft per cache provider, and submits it by reporting it to analytics
 * and logging it as an error. get reads the draft, supplying an empty one when the cache has none,
 * and saveUserFeedback overwrites it whole. submitUserFeedback acts only when some field has
 * content: it splits the " & "-joined lists into numbered analytics parameters, reports and logs
 * them, then empties the cache. clearFeedback and deleteUserFeedback do nothing here; only
 * clearCache and a non-empty submission remove the draft.
 */
package com.galdenix.residential.data.feedback.datasource

import app.analytics.AnalyticsReporter
import analyticsparams.AnalyticsParams
import cachefactory.CacheFactory
import cacheprovider.CacheProvider
import com.galdenix.residential.data.feedback.exception.UserFeedbackSubmissionException
import com.galdenix.source.local.cache.model.Cache
import feedbackmodel.SavedUserFeedback
import feedbackmodel.SubmissionFailure
import feedbackstore.SubmitFeedbackEvent
import feedbackstore.UserFeedbackDataStore
import logging.Logger

class UserFeedbackDataSource(
    cacheProvider: CacheProvider,
    private val logger: Logger,
    private val analyticsReporter: AnalyticsReporter
) : UserFeedbackDataStore {

    // Reuses the provider's cache for this type, creating it on first use.
    @Suppress("UNCHECKED_CAST")
    private val cache: Cache<SavedUserFeedback> = (cacheProvider.caches[SavedUserFeedback::class]
        ?: CacheFactory.create(
            SavedUserFeedback::class.java,
            cacheProvider,
            cacheProvider.caches,
            SavedUserFeedback::class
        )) as Cache<SavedUserFeedback>

    override suspend fun clearFeedback() = Unit

    /**
     * The lambda gives the empty default draft used when nothing is cached yet.
     */
    override suspend fun get() = cache.getOrFetch {
        SavedUserFeedback()
    }.data

    override suspend fun saveUserFeedback(userFeedback: SavedUserFeedback) {
        // Replaces the whole draft; any merging of one field into the old draft must happen before
        // this call.
        cache.update {
            userFeedback
        }
    }

    override suspend fun submitUserFeedback(userFeedback: SavedUserFeedback) {
        // A draft whose four fields are all empty is neither reported, logged nor cleared.
        val noItems = userFeedback.positiveFeedback.isEmpty() &&
                userFeedback.negativeFeedback.isEmpty() &&
                userFeedback.comment.isEmpty() &&
                userFeedback.email.isEmpty()

        if (!noItems) {
            val failure = UserFeedbackSubmissionException()

            // For example, positive "fast & tidy" gives positive_feedback_0 to "fast" and
            // positive_feedback_1 to "tidy"; an empty list still adds positive_feedback_0 to "".
            val reportParams = AnalyticsParams(
                *userFeedback.positiveFeedback.toPrefixedPairs("positive_feedback_"),
                *userFeedback.negativeFeedback.toPrefixedPairs("negative_feedback_"),
                "comment" to userFeedback.comment,
                "email" to userFeedback.email
            )

            analyticsReporter.report(event = SubmitFeedbackEvent(reportParams))
            // The exception is only wrapped and logged, never thrown, so the caller sees a normal
            // return.
            logger.error(
                data = SubmissionFailure(userFeedback = userFeedback, error = failure),
                error = Throwable(failure.message, failure)
            )
            // Clearing after reporting means the next get starts again from an empty draft.
            cache.clear()
        }
    }

    override suspend fun deleteUserFeedback() = Unit

    override suspend fun clearCache() {
        cache.clear()
    }

    /**
     * Splits on " & " (the separator the domain-to-data mapper joins with) and numbers the pieces
     * from zero, e.g. "a & b" with prefix "p_" gives p_0 to "a" and p_1 to "b". An empty string
     * still yields one pair, p_0 to "".
     */
    private fun String.toPrefixedPairs(prefix: String): Array<Pair<String, String>> {
        return this.split(" & ").mapIndexed { index, data -> (prefix + index to data) }.toTypedArray()
    }

}
