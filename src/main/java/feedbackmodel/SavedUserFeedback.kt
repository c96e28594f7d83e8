package feedbackmodel

/** The user's feedback as it is kept until it is sent: each field empty until the user gives it. */
data class SavedUserFeedback(
    val positiveFeedback: String = "",
    val negativeFeedback: String = "",
    val comment: String = "",
    val email: String = ""
)

/** What the log records of a submitted feedback. */
data class SubmissionFailure(val userFeedback: SavedUserFeedback, val error: Throwable)
