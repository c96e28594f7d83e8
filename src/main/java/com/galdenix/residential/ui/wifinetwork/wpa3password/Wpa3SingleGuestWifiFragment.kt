/*
 * Lets the user enter a WPA3 guest Wi-Fi password. Each text edit is pushed to the view model, and
 * every rendered view state recolours and enables or disables the toolbar's done item from
 * isPasswordValid. The done item is looked up by id on each render, so the menu inflated in
 * onViewCreated must exist before a state is rendered. The note label gets a tappable more-info
 * link that calls the view model's more-info handler.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import base.BaseViewStateFragment
import com.google.android.material.textfield.TextInputEditText
import com.galdenix.residential.R
import com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3SingleGuestWifiViewModel
import destination.DestinationMapper
import extensions.setLinkText
import viewstate.Wpa3SingleGuestWifiViewState

class Wpa3SingleGuestWifiFragment :
    BaseViewStateFragment<Wpa3SingleGuestWifiViewModel, Wpa3SingleGuestWifiViewState>() {
    override val layout = R.layout.fragment_wpa3_single_guest_wifi
    override lateinit var destinationMapper: DestinationMapper
    override val viewModel: Wpa3SingleGuestWifiViewModel by viewModels()

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.wpa3_single_guest_wifi_toolbar)
    private val noteLabel: TextView
        get() = requireView().findViewById(R.id.wpa3_single_guest_wifi_note_label)
    private val passwordInput: TextInputEditText
        get() = requireView().findViewById(R.id.wpa3_single_guest_wifi_password_inputfield)

    private fun setupToolbar() = with(toolbar) {
        inflateMenu(R.menu.fragment_wpa3_single_guest_wifi_menu)
        setNavigationOnClickListener { viewModel.onReload() }
        // Returning true marks every menu click as handled, including ids other than the done
        // item, which fall through the when with no action.
        setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.wpa3_single_guest_wifi_done_menu -> viewModel.onRefresh()
            }
            true
        }
    }

    private fun setupNote() = with(noteLabel) {
        setText(R.string.wpa3_password_note_text)
        setLinkText(
            R.string.wpa3_password_more_info,
            R.color.hot
        ) {
            viewModel.openWpa3LimitedMoreInfo()
        }
    }

    private fun addPasswordTextWatcher() {
        passwordInput.addTextChangedListener(object : TextWatcher {
            // This fires after every edit, so the view model always receives the whole current
            // text rather than a change.
            override fun afterTextChanged(s: Editable?) = viewModel.updatePassword(s.toString())

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not relevant
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // not relevant
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupNote()
        addPasswordTextWatcher()
    }

    private fun updateMenuItemHighlight(isHighlighted: Boolean) {
        // For example, a valid password renders the done title in hot and an invalid one in
        // secondary.
        val color = when (isHighlighted) {
            true -> R.color.hot
            false -> R.color.secondary
        }
        with(toolbarMenuItem()) {
            // The span runs from 0 to the full title length so the entire label takes the colour,
            // and flags of 0 are passed.
            val spannableTitle = SpannableString(title)
            spannableTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), color)),
                0,
                spannableTitle.length,
                0
            )
            title = spannableTitle
        }
    }

    private fun setDoneMenuEnabled(enabled: Boolean) {
        with(toolbarMenuItem()) { isEnabled = enabled }
    }

    /**
     * The item is found by id on each call, so it returns whichever item the inflated menu
     * currently holds.
     */
    private fun toolbarMenuItem() =
        toolbar.menu.findItem(R.id.wpa3_single_guest_wifi_done_menu)

    /**
     * The highlight and the enabled state both come from the same isPasswordValid result, so the
     * done item is coloured hot exactly when it can be tapped.
     */
    override fun renderViewState(viewState: Wpa3SingleGuestWifiViewState) {
        updateMenuItemHighlight(viewState.isPasswordValid())
        setDoneMenuEnabled(viewState.isPasswordValid())
    }
}
