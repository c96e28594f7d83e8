/*
 * Translates each description-subtext presentation state into the UI state of the same kind. Only
 * Visible carries data, its text, while Gone, Disabled and HighlightedText map object to object.
 */
package devicelist

import mapper.FeedbackItemMapper
import presentation.DescriptionSubtextPresentationModel
import uimodel.ProfileImageDescriptionSubtextState

class DeviceItemDescriptionSubtextUiMapper :
    FeedbackItemMapper<DescriptionSubtextPresentationModel, ProfileImageDescriptionSubtextState>() {

    /**
     * The when has no else branch, so it must cover every presentation variant to compile, and
     * adding a variant forces a new branch here.
     */
    override fun map(input: DescriptionSubtextPresentationModel): ProfileImageDescriptionSubtextState {
        return when (input) {
            DescriptionSubtextPresentationModel.Gone -> ProfileImageDescriptionSubtextState.Gone
            is DescriptionSubtextPresentationModel.Visible -> ProfileImageDescriptionSubtextState.Visible(input.text)
            DescriptionSubtextPresentationModel.Disabled -> ProfileImageDescriptionSubtextState.Disabled
            DescriptionSubtextPresentationModel.HighlightedText -> ProfileImageDescriptionSubtextState.HighlightedText
        }
    }
}
