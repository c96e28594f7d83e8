/*
 * Shows support settings as a list of actions under a header label whose visibility follows the
 * view state. The constructor inflates the layout and then starts the view model. renderViewState
 * maps each presentation item to a UI card, wraps it with a click handler that reports the card
 * id, and hands the list to the adapter. Both lateinit collaborators must be set before rendering.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.ui.cards.SettingsSupportSectionBaseView
import color.ViewColorResolver
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.settings.SupportSettingsViewModel
import com.galdenix.residential.ui.settings.adapter.SettingsActionAdapter
import com.zenlafen.plume.iguana.R
import inflation.ViewInflater
import mapper.SupportSettingsPresentationToUiMapper
import model.Supporting
import state.ViewState
import viewstate.SupportSettingsViewState
import visibility.ViewVisibilityHelper

class SettingsSupportSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SettingsSupportSectionBaseView(context, attrs, R.attr.cardViewStyle) {

    /**
     * This must be assigned before renderViewState or attachSettingsActionAdapter runs, because
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settingsActionAdapter: SettingsActionAdapter

    lateinit var supportSettingsPresentationToUiMapper: SupportSettingsPresentationToUiMapper

    override val viewModel: SupportSettingsViewModel by ViewModelLazy(
        SupportSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras,
    )

    /**
     * This is looked up on first access, so it only finds the child once init has inflated the
     * layout.
     */
    private val settingsActionRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.support_settings_list_item_feature)
    }
    private val settingsHeaderLabelView by lazy {
        findViewById<View>(R.id.support_settings_header_label)
    }

    init {
        ViewInflater.inflate(this, R.layout.view_feature_settings, true)
        setBackgroundColor(ViewColorResolver.getColor(this, R.color.ap_transparent))
        viewModel.onViewCreated()
    }

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState subtype fails this cast with a ClassCastException.
        viewState as SupportSettingsViewState
        settingsActionAdapter.updateItems(viewState.items.map { supportSettingsPresentationToUiMapper.toUi(it) }
            .map { card ->
                // Each action forwards its click to the card event listener
                Supporting(card) { cardEventListener.onCardEvent(card.id) }
            })
        ViewVisibilityHelper.setVisible(settingsHeaderLabelView, viewState.support)
    }

    /**
     * Until this runs, the list has no adapter and shows nothing; settingsActionAdapter must
     * already be assigned.
     */
    fun attachSettingsActionAdapter() {
        settingsActionRecyclerView.adapter = settingsActionAdapter
    }
}
