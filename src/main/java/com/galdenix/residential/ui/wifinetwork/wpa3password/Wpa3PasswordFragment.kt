/*
 * Drives the WPA3 password screen by wiring the action bar, the password list and a note with a
 * more-info link to Wpa3PasswordViewModel. It renders each view state by mapping its devices into
 * list items. Setup runs once the view exists, and every resume asks the view model to load the
 * password using the one currently selected in the list.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3PasswordViewModel
import javax.inject.Inject
import mappers.Wpa3PasswordPresentationToUiMapper
import navigation.DestinationMapper
import passwordlist.Wpa3PasswordListAdapter
import presentationmodels.DeviceModel
import recyclerutils.setColor
import resources.R
import uicommon.BaseFragment
import viewstates.Wpa3PasswordViewState
import viewutils.addLink

class Wpa3PasswordFragment : BaseFragment<Wpa3PasswordViewState, Wpa3PasswordViewModel>() {

    @Inject
    lateinit var wpa3PasswordListAdapter: Wpa3PasswordListAdapter

    @Inject
    lateinit var wpa3PasswordPresentationToUiMapper: Wpa3PasswordPresentationToUiMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var analyticsTracker: AnalyticsManager

    override val layout: Int = R.layout.fragment_wpa3_password

    /**
     * These look up their view on every access through requireView, which throws if the fragment
     * has no view, so they work only while that view exists.
     */
    val passwordListView: RecyclerView
        get() = requireView().findViewById(R.id.wpa3_password_list)

    val noteView: TextView
        get() = requireView().findViewById(R.id.wpa3_password_note)

    val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.wpa3_password_action_bar)

    override val viewModel by viewModels<Wpa3PasswordViewModel>()

    override fun renderViewState(viewState: Wpa3PasswordViewState) {
        renderPasswords(viewState.devices)
    }

    /**
     * Converts each presentation model to a UI item in the collection's iteration order, then
     * hands the whole list to the adapter.
     */
    fun renderPasswords(passwords: Collection<DeviceModel>) =
        wpa3PasswordListAdapter.submitList(passwords.map(wpa3PasswordPresentationToUiMapper::toUi))

    fun setupNote() {
        noteView.apply {
            setText(R.string.wpa3_password_note_text)
            // Tapping the linked more-info text asks the view model to open the limited-access
            // info.
            addLink(R.string.wpa3_password_more_info, R.color.hot) {
                viewModel.openWpa3LimitedMoreInfo()
            }
        }
    }

    fun setupActionBar() {
        actionAppBar.setNavigationIconRes(R.drawable.ic_icon_back)
        actionAppBar.setOnActionListener(ActionBarListener())
    }

    fun setupPasswordList() {
        passwordListView.apply {
            wpa3PasswordListAdapter.setOnPasswordToggleListener(viewModel::onPasswordChanged)
            adapter = wpa3PasswordListAdapter
            setColor(R.color.tertiary)
            // Clearing the item animator turns off the default add, remove and change animations
            // for rows.
            itemAnimator = null
        }
    }

    override fun onResume() {
        super.onResume()
        // find takes the first selected row. If no row is selected or the list is empty, null is
        // passed.
        viewModel.loadWifiPassword(wpa3PasswordListAdapter.currentList.find { it.isSelected }?.password)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupPasswordList()
        setupNote()
    }

    inner class ActionBarListener : ActionAppBar.ActionListener {
        override fun onPrimaryActionClicked() = viewModel.reload()

        override fun onSecondaryActionClicked() = viewModel.showCurrentPassword()
    }
}
