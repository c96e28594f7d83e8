/*
 * Card view that inflates view_give_feedback into itself and sends clicks on its close icon and on
 * the card body to two handlers, each given this card and its own int code.
 */
package com.galdenix.residential.ui.feedback.widget

import ui.actions.ViewActionHandler
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import cards.BaseFeedbackCard
import com.galdenix.residential.presentation.feedback.GiveFeedbackViewModel
import com.zenlafen.plume.iguana.R
import app.listeners2.CardClickListener
import presentation.ApproveIpAddressInitialState
import presentation.DialogCommand
import views.inflate

class UserFeedbackCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : BaseFeedbackCard<ApproveIpAddressInitialState, DialogCommand>(context, attrs, defStyle) {

    override val viewModel: GiveFeedbackViewModel by viewModels()

    /**
     * Lookups are deferred by lazy so they run only after inflate in init has added the child
     * views; an earlier read would get null.
     */
    private val giveFeedbackCardLazy = lazy { findViewById<View>(R.id.give_feedback_cardview) }
    private val giveFeedbackCard by giveFeedbackCardLazy
    private val giveFeedbackCloseActionViewLazy =
        lazy { findViewById<ImageView>(R.id.give_feedback_close_action_view) }
    private val giveFeedbackCloseActionView by giveFeedbackCloseActionViewLazy

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * order and the lazy fields would otherwise still be null here.
     */
    init {
        inflate(this, R.layout.view_give_feedback, true)
        giveFeedbackCloseActionView.setOnClickListener(ViewActionHandler(this, 8))
        giveFeedbackCard.setOnClickListener(CardClickListener(this, 3))
    }
}
