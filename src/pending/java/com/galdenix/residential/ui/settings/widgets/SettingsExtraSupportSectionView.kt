/*
 * A settings section that shows the app version and five legal and privacy links, driven by a view
 * model scoped through this view's own store, factory and extras. Construction inflates the layout
 * and then tells the view model the view exists. Each view state passed to bindViewState fills the
 * link labels and sends taps back to the view model along with the full links set.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import binding.bind
import cardviews.BaseViewModelCardView
import colors.resolveColor
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.settings.ExtraSupportSettingsViewModel
import com.zenlafen.plume.iguana.R
import extrasupport.ExtraSupportViewState
import layouts.inflate
import viewstate.ViewState

class SettingsExtraSupportSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseViewModelCardView(context, attrs, R.attr.cardViewStyle) {

    /**
     * Created on first access, which is the onViewCreated call in init.
     */
    override val viewModel: ExtraSupportSettingsViewModel by ViewModelLazy(
        ExtraSupportSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    private val applicationVersionText: TextView by lazy { findViewById(R.id.extra_support_section_app_version_label) }

    private val privacyLinkText: TextView by lazy { findViewById(R.id.extra_support_privacy_link) }
    private val trademarksLinkText by lazy { findViewById<TextView>(R.id.extra_support_trademarks_link) }
    private val termsAndConditionsLinkText by lazy { findViewById<TextView>(R.id.extra_support_terms_and_conditions_link) }
    private val manageYourDataLinkText by lazy { findViewById<TextView>(R.id.extra_support_manage_your_data_link) }
    private val userPrivacyChoices by lazy { findViewById<TextView>(R.id.extra_support_your_privacy_choices_link) }

    /**
     * The initial empty value is never pushed to the label, because the initializer bypasses the
     * setter; only later assignments update the text.
     */
    var applicationVersion: String = ""
        set(value) {
            applicationVersionText.setText(value)
            field = value
        }

    init {
        inflate(R.layout.view_settings_extra_support_section, true)
        setBackgroundColor(resolveColor(R.color.ap_transparent))

        // Runs after inflation, so the link views already exist if this call leads to a state
        // being bound.
        viewModel.onViewCreated()
    }

    override fun bindViewState(viewState: ViewState) {
        // Any state that is not an ExtraSupportViewState fails this cast with a
        // ClassCastException.
        with(viewState as ExtraSupportViewState) {
            super.bindViewState(this)

            trademarksLinkText.bind(links.trademarks)
            // Each bind replaces the earlier listener, so repeated states never stack handlers;
            // the click passes the whole links object, not just this entry.
            trademarksLinkText.setOnClickListener { viewModel.onTrademarksLinkClicked(links) }
            privacyLinkText.bind(links.privacy)
            privacyLinkText.setOnClickListener { viewModel.onPrivacyLinkClicked(links) }
            termsAndConditionsLinkText.bind(links.termsAndConditions)
            termsAndConditionsLinkText.setOnClickListener {
                viewModel.onTermsAndConditionsClicked(links)
            }
            manageYourDataLinkText.bind(links.manageYourData)
            manageYourDataLinkText.setOnClickListener {
                viewModel.onManageYourDataClicked(links)
            }
            userPrivacyChoices.bind(links.userPrivacyChoices)
            userPrivacyChoices.setOnClickListener {
                viewModel.onUserPrivacyChoicesClicked(links)
            }
        }
    }
}
