package wo

import androidx.recyclerview.widget.DiffUtil
import gp0.FeedbackUiModel

/** Feedback rows are the same item when their texts match. */
class FeedbackDiffCallback : DiffUtil.ItemCallback<FeedbackUiModel>() {
    override fun areItemsTheSame(oldItem: FeedbackUiModel, newItem: FeedbackUiModel) = oldItem.title == newItem.title
    override fun areContentsTheSame(oldItem: FeedbackUiModel, newItem: FeedbackUiModel) = oldItem == newItem
}
