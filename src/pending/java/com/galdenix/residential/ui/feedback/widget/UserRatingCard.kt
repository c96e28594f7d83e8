/*
 * Card view with a star rating. It inflates view_user_rating and sends rating view clicks to
 * UserRatingListener with this card. On each attach it observes the view model's dialog events,
 * turns each DeprecatedNavigationDialogCommand into a card event through the mapper, and passes
 * that event to handleCardEvent.
 */
package com.galdenix.residential.ui.feedback.widget

import app.analytics.AnalyticsReporter
import android.content.Context
import android.util.AttributeSet
import cards.BaseRatingCard
import feedback.UserRatingListener
import com.galdenix.residential.presentation.feedback.UserRatingViewModel
import com.galdenix.widget.rating.StarRatingView
import com.zenlafen.plume.iguana.R
import dialogs.DeprecatedNavigationDialogCommand
import mappers.UserRatingDialogCommandToCardEventMapper
import presentation.ApproveIpAddressInitialState
import presentation.DialogCommand
import views.inflate

class UserRatingCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : BaseRatingCard<ApproveIpAddressInitialState, DialogCommand>(context, attrs, defStyle) {

    override val viewModel: UserRatingViewModel by viewModels()

    private val ratingViewLazy = lazy { findViewById<StarRatingView>(R.id.user_rating_rating_view) }
    private val ratingView by ratingViewLazy

    /**
     * Must be assigned from outside before the first dialog event arrives, or the observer throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userRatingDialogCommandToCardEventMapper: UserRatingDialogCommandToCardEventMapper
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Runs after the property declarations above, so ratingViewLazy exists; inflate must come
     * before ratingView is first read.
     */
    init {
        inflate(this, R.layout.view_user_rating, true)
        ratingView.setOnClickListener(UserRatingListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drop observers left from an earlier attach before observing again
        viewModel.dialogEvents.removeObservers(this)
        // Any command other than DeprecatedNavigationDialogCommand throws IllegalArgumentException
        // inside the observer callback.
        viewModel.dialogEvents.observe(this) { dialogCommand: DialogCommand ->
            when (dialogCommand) {
                is DeprecatedNavigationDialogCommand -> handleCardEvent(userRatingDialogCommandToCardEventMapper.map(dialogCommand))
                else -> throw IllegalArgumentException("Invalid dialog command")
            }
        }
    }
}
