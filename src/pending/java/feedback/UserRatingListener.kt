/*
 * Star-rating callback that, for each selected rating, first reports an analytics event and then
 * sends the same rating to the card's view model.
 */
package feedback

import com.galdenix.residential.ui.feedback.widget.UserRatingCard
import com.zenlafen.plume.presentation.view.StarRatingView
import rating.UserRatingEvent
import ratingviewmodel.UserRatingViewModelEvent

class UserRatingListener(
    private val card: UserRatingCard,
) : StarRatingView.OnRatingSelectedListener {
    override fun onRatingSelected(rating: Int) {
        card.analyticsReporter.report(
            UserRatingEvent.Rating.Selected(rating)
        )
        card.viewModel.notify(UserRatingViewModelEvent.Selected(rating))
    }
}
