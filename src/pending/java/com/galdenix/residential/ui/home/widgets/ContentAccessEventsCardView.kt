/*
 * Card view that inflates its own layout and shows a single integer count of content access events
 * as plain text. Callers push the number in through setupCardView.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.clicklisteners.BaseCardView
import app.destination.PresentationDestination
import app.navigation.DestinationCommandHandler
import app.presentation.DialogCommand
import app.presentation.ViewState
import app.view.inflateLayout
import app.viewmodel.DefaultStateViewModel
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.zenlafen.plume.iguana.R
import kotlin.jvm.JvmOverloads

class ContentAccessEventsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCardView<ViewState, DialogCommand>(context, attrs, R.attr.cardViewStyle),
    DestinationCommandHandler {

    /**
     * ViewModelLazy creates the view model on first access, using the store, factory and extras
     * this view supplies through the imported extension properties.
     */
    override val viewModel: DefaultStateViewModel by ViewModelLazy(
        DefaultStateViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    /**
     * The lazy lookup runs only on first use, after init has inflated the layout, so the view
     * exists by then.
     */
    private val accessEventDescription: TextView by lazy { findViewById(R.id.access_event_description) }

    init {
        // Passing true attaches the inflated layout to this card, so findViewById on the card can
        // reach access_event_description.
        inflateLayout(R.layout.cardview_content_access_events, true)
        // Elevation is zeroed so the card draws no shadow. Its edge comes from the bordered
        // background drawable instead.
        cardElevation = 0f
        setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
    }

    // This card does not navigate anywhere.
    override fun navigate(presentationDestination: PresentationDestination) {
    }

    // This card shows no dialogs.
    override fun showDialog(dialogCommand: DialogCommand) {
    }

    /**
     * The count is shown as its decimal string with no formatting or pluralizing: 12 becomes "12",
     * and a negative value keeps its minus sign.
     */
    fun setupCardView(contentAccessEvent: Int) {
        accessEventDescription.text = contentAccessEvent.toString()
    }
}
