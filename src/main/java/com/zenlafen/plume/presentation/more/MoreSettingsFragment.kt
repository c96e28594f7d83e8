/*
 * Shows a settings screen with a horizontal row of people whose home/away notifications can be
 * toggled, a people-notification switch, a random-MAC notification toggle and a translucent
 * overlay for basic mode. Injection happens in onAttach, onViewCreated wires listeners and the
 * adapter once, onResume asks the view model to refresh, and renderViewState redraws the sections
 * from each state it receives. User toggles go back to the view model as requests rather than
 * changing the views directly.
 */
package com.zenlafen.plume.presentation.more

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.galdenix.residential.ui.macrandomization.RandomMacNotificationView
import com.galdenix.residential.ui.moresettings.PeopleNotificationView
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.iguana.R
import j10.BaseFragment
import javax.inject.Inject
import k10.Snackbars
import ky.BusinessUnitSelectNavigation
import ky.ErrorKind
import mo0.FragmentInjector
import oj0.MoreSettingsViewModel
import oj0.MoreSettingsViewState
import oj0.PersonAdapter
import ti0.FragmentNavigator
import ti0.hide
import ti0.setVisible
import ti0.show
import xl.hideKeyboard

class MoreSettingsFragment :
    BaseFragment<MoreSettingsViewState, BusinessUnitSelectNavigation>() {

    override val layout: Int = R.layout.fragment_more_settings

    @Inject
    override lateinit var viewModel: MoreSettingsViewModel

    @Inject
    lateinit var userImageProcessor: UserImageProcessor

    /**
     * Each of these getters calls requireView().findViewById on every read, so nothing is cached
     * and reading one while the fragment has no view throws.
     */
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.more_settings_toolbar)

    private val peopleRecycler: RecyclerView
        get() = requireView().findViewById(R.id.more_settings_people_recycler)

    private val basicModeCatcherView: View
        get() = requireView().findViewById(R.id.basicModeCatcher)

    private val macRandomizationGroup: Group
        get() = requireView().findViewById(R.id.more_settings_people_at_mac_randomization_group)

    private val peopleAtHomeContainer: Group
        get() = requireView().findViewById(R.id.more_settings_people_at_home_container)

    private val peopleAtHomeViewGroup: Group
        get() = requireView().findViewById(R.id.more_settings_people_at_home_view_group)

    private val peopleNotificationSwitch: PeopleNotificationView
        get() = requireView().findViewById(R.id.more_settings_people_notification_switch)

    private val randomNotificationView: RandomMacNotificationView
        get() = requireView().findViewById(R.id.more_settings_random_notification_view)

    /**
     * Assigned in setUpViews, so showPeople must not run before onViewCreated.
     */
    private lateinit var adapter: PersonAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onViewCreated, so viewModel and userImageProcessor are ready when setUpViews
        // and renderViewState use them.
        FragmentInjector.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on every resume reloads the state when the user returns from another screen.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
    }

    private fun setUpViews() {
        toolbar.run {
            setNavigationOnClickListener {
                it.hideKeyboard()
                // Inside run, this is the toolbar, so the nav controller is found from the
                // toolbar's own view.
                Navigation.findNavController(this).navigateUp()
            }
        }

        peopleRecycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        adapter = PersonAdapter(
            userImageProcessor,
            ::personClicked,
        )
        peopleRecycler.adapter = adapter

        // The catcher is only shown in basic mode, where a tap on the overlay leaves the screen
        // instead of reaching the controls beneath.
        basicModeCatcherView.setOnClickListener {
            FragmentNavigator.of(this).navigateBack()
        }

        // The switch handler is cleared here and on loading renders, and only reattached by
        // setUpSwitchHandler after a non-loading render.
        refreshNotificationSwitch()
        setUpRandomMacListener()
    }

    private fun refreshNotificationSwitch() {
        peopleNotificationSwitch.resetSwitchHandler()
    }

    private fun personClicked(person: PersonUiModel) {
        // Anything other than true takes the enable branch.
        when (person.homeAwayNotification) {
            true -> viewModel.disableHomeAwayNotification(person)
            else -> viewModel.enableHomeAwayNotification(person)
        }
    }

    private fun showPeople(people: List<PersonUiModel>) {
        // An empty list hides the section and leaves the adapter's earlier rows in place.
        if (people.isNullOrEmpty()) {
            hidePeopleAtHome()
        } else {
            adapter.updatePeople(people)
        }
    }

    private fun hidePeopleAtHome() {
        peopleAtHomeViewGroup.hide()
        // The switch mirrors the section: unchecked when hidden, checked when shown.
        peopleNotificationSwitch.switchChecked = false
    }

    private fun showPeopleAtHome() {
        peopleAtHomeViewGroup.show()
        peopleNotificationSwitch.switchChecked = true
    }

    /**
     * For example, isBasicMode = true shows the white overlay at 0.6 alpha and disables the
     * switch; false hides the overlay and re-enables it.
     */
    private fun updateBasicModeState(isBasicMode: Boolean) {
        if (!isBasicMode) {
            basicModeCatcherView.hide()
        } else {
            basicModeCatcherView.show()
            basicModeCatcherView.alpha = 0.6f
            basicModeCatcherView.background =
                ContextCompat.getDrawable(requireContext(), R.color.white)
        }

        peopleNotificationSwitch.switchEnabled = isBasicMode.not()
        peopleNotificationSwitch.updateSwitchAlpha(isBasicMode.not())
    }

    override fun renderViewState(viewState: MoreSettingsViewState) {
        // While loading, only the handler is cleared; every other view keeps what the last render
        // set.
        if (viewState.isLoading) {
            refreshNotificationSwitch()
        } else {
            peopleAtHomeContainer.setVisible(viewState.peopleAtHomeVisible)

            // hasPeople with an empty people list shows the section and then hides it again
            // through showPeople.
            if (viewState.hasPeople) {
                showPeopleAtHome()
                showPeople(viewState.people)
            } else {
                hidePeopleAtHome()
            }

            // switchChecked has already been set above, so changes made by this render happen
            // before the handler is attached in this pass.
            setUpSwitchHandler()
            updateBasicModeState(viewState.isBasicMode)

            // When hidden, the toggle's checked state is left unchanged.
            if (viewState.showRandomMac) {
                macRandomizationGroup.show()
                randomNotificationView.updateCheckedState(viewState.randomMacChecked)
            } else {
                macRandomizationGroup.hide()
            }
        }
    }

    /**
     * Connection and API errors get their own messages; any other error kind gets the generic
     * parse-error text.
     */
    override fun showErrorSnackbar(dialogCommand: BusinessUnitSelectNavigation) {
        Snackbars.showError(
            this,
            when (dialogCommand.errorKind) {
                is ErrorKind.ConnectionError -> R.string.connection_error_description
                is ErrorKind.ApiError -> R.string.api_error_snackbar_description
                else -> R.string.error_unable_to_parse_error_message
            }
        )
    }

    private fun setUpRandomMacListener() {
        randomNotificationView.listener = object : RandomMacNotificationView.NotificationToggleListener {

            override fun onNotificationToggled(isOn: Boolean) {
                // Forwards the new toggle state to the view model.
                viewModel.setRandomMacNotification(isOn)
            }
        }
    }

    private fun setUpSwitchHandler() {
        // Checked enables people notifications; unchecked disables them.
        peopleNotificationSwitch.setSwitchHandler { _: CompoundButton, isChecked: Boolean ->
            when (isChecked) {
                true -> viewModel.enablePeopleNotifications()
                else -> viewModel.disablePeopleNotifications()
            }
        }
    }
}
