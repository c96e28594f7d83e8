package feedbackstore

import analyticsparams.AnalyticsParams
import app.analytics.AnalyticsEvent
import feedbackmodel.SavedUserFeedback

/** Keeps the user's feedback while it is written, and sends it. */
interface UserFeedbackDataStore {
    suspend fun clearFeedback()

    suspend fun get(): SavedUserFeedback

    suspend fun saveUserFeedback(userFeedback: SavedUserFeedback)

    suspend fun submitUserFeedback(userFeedback: SavedUserFeedback)

    suspend fun deleteUserFeedback()

    suspend fun clearCache()
}

/** The user sent feedback: its items, comment and contact e-mail. */
class SubmitFeedbackEvent(params: AnalyticsParams) : AnalyticsEvent {
    override val name = "Submit Feedback"
    override val properties: Map<String, Any?> = params.values
}
