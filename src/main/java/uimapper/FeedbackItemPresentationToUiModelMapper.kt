package uimapper

import gp0.FeedbackUiModel

/** Makes the checklist rows of a feedback screen: each item text, ticked when the user chose it. */
class FeedbackItemPresentationToUiModelMapper :
    FeedbackItemMapper<FeedbackItemPresentationToUiModelMapper.FeedbackItemsParams, List<FeedbackUiModel>>() {

    /** [items]: the texts the user chose; [feedbackItems]: every item text the screen offers. */
    data class FeedbackItemsParams(val items: List<String>, val feedbackItems: List<String>)

    override fun map(input: FeedbackItemsParams): List<FeedbackUiModel> =
        input.feedbackItems.map { FeedbackUiModel(it, it in input.items) }
}
