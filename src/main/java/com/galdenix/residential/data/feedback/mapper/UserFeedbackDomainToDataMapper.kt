/*
 * Merges one domain feedback change into the saved draft and returns a copy with just that field
 * replaced. MapperInput pairs the change with the current draft, and the when covers each
 * UserFeedback case. Item lists become one " & "-joined string, the form the data source later
 * splits back into numbered analytics keys.
 */
package com.galdenix.residential.data.feedback.mapper

import feedbackdomain.UserFeedback
import feedbackmodel.SavedUserFeedback
import app.data.serialization.BaseMapperDecoder

class UserFeedbackDomainToDataMapper :
    BaseMapperDecoder<UserFeedbackDomainToDataMapper.MapperInput, SavedUserFeedback>() {

    data class MapperInput(
        val userFeedback: UserFeedback,
        val savedUserFeedback: SavedUserFeedback
    )

    /**
     * Applies one change to the saved draft and keeps its other fields.
     */
    override fun mapValue(input: MapperInput): SavedUserFeedback {
        val mapperInput = input
        val userFeedback = mapperInput.userFeedback
        return when (userFeedback) {
            is UserFeedback.None -> {
                // None returns the draft unchanged.
                mapperInput.savedUserFeedback
            }
            is UserFeedback.Email -> {
                mapperInput.savedUserFeedback.copy(email = userFeedback.email)
            }
            is UserFeedback.Negative -> {
                // Items "slow" and "noisy" become "slow & noisy"; an empty list gives "", which
                // wipes any earlier selection.
                mapperInput.savedUserFeedback.copy(negativeFeedback = userFeedback.items.joinToString(separator = " & ") { it.text })
            }
            is UserFeedback.Positive -> {
                mapperInput.savedUserFeedback.copy(positiveFeedback = userFeedback.items.joinToString(separator = " & ") { it.text })
            }
            is UserFeedback.Comment -> {
                mapperInput.savedUserFeedback.copy(comment = userFeedback.comment)
            }
        }
    }
}
