/*
 * Turns an edit-freeze error model into the text shown to the user. Each error case gets its own
 * localized string, and the schedule name is filled in where the message refers to one.
 */
package app.sort

import android.content.res.Resources
import com.zenlafen.plume.iguana.R
import freezeerror.EditFreezeErrorPresentationModel
import presentationmapper.FeedbackItemMapper

class EditInternetFreezeErrorMessageMapper(private val resources: Resources) :
    FeedbackItemMapper<EditFreezeErrorPresentationModel, String>() {

    /**
     * The when is used as an expression, so it must cover every case of the model. An Unknown
     * error shows its own message when it has one, and otherwise falls back to the generic
     * unknown-error string.
     */
    override fun map(input: EditFreezeErrorPresentationModel): String = when (input) {
        EditFreezeErrorPresentationModel.MatchingTimesCreate ->
            resources.getString(R.string.edit_internet_freeze_error_matching_times_create)
        is EditFreezeErrorPresentationModel.MatchingTimesUpdate -> resources.getString(
            R.string.edit_internet_freeze_error_matching_times_update,
            input.scheduleName
        )
        is EditFreezeErrorPresentationModel.Unknown -> input.message ?: resources.getString(R.string.unknown_error)
    }
}
