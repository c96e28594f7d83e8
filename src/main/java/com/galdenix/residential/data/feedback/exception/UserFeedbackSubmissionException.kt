/*
 * Holds only a default message; the data source logs it rather than throwing it.
 */
package com.galdenix.residential.data.feedback.exception

data class UserFeedbackSubmissionException(override val message: String = "User has submitted a feedback") :
    Exception(message)
