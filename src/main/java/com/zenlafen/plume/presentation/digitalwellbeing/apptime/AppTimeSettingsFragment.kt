/*
 * Lets the user switch a screen-time limit on or off for one app of one person, using navigation
 * arguments to initialize the injected view model. Switch toggles go to the view model, which
 * answers with view states and dialog commands. renderViewState maps each status to a switch,
 * progress bar and done button state, and onDialogCommand opens either a confirmation dialog or an
 * error dialog. The confirmation dialog either confirms the requested state to the view model or
 * puts the switch back. The shared checkedChangeListener is detached whenever the switch is set
 * from code, so only user taps reach the view model.
 */
package com.zenlafen.plume.presentation.digitalwellbeing.apptime

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.google.android.material.textview.MaterialTextView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment

import d0.FontResources

import j10.BaseFragment

import javax.inject.Inject

import mvi.BusinessUnitSelectNavigation

import mo0.FragmentInjector

import qi0.AppTimeSettingsArgs
import qi0.AppTimeSettingsViewModel
import qi0.AppTimeViewState

import ti0.FragmentNavigator

class AppTimeSettingsFragment : BaseFragment<AppTimeViewState, BusinessUnitSelectNavigation>() {

    /**
     * Set by the injector in onAttach, so it is ready before onViewCreated reads it.
     */
    @Inject override lateinit var viewModel: AppTimeSettingsViewModel

    private val navArgs: AppTimeSettingsArgs by navArgs()

    override val layout: Int = R.layout.fragment_screen_time_settings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before any view callback, since onViewCreated uses
        // viewModel right away.
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Runs on every view creation, including recreation, and passes every navigation
            // argument, including the starting enabled flag and limit.
            initialize(
                userId = navArgs.userId,
                name = navArgs.personName,
                appId = navArgs.appId,
                appName = navArgs.appName,
                screenTimeEnabled = navArgs.isEnabled,
                limit = navArgs.limit
            )
        }
        bindClickListeners()
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        setupBackPressCallback()
    }

    /**
     * These getters look the view up on each access and throw through requireView when the
     * fragment has no view.
     */
    private val backButton: AppCompatImageView get() = requireView().findViewById(R.id.backButton)
    private val doneButton: MaterialTextView get() = requireView().findViewById(R.id.doneButton)
    private val screenTimeSwitch: SwitchCompat get() = requireView().findViewById(R.id.screenTimeSwitch)
    private val titleView: TextView get() = requireView().findViewById(R.id.title)
    private val progressBar: View get() = requireView().findViewById(R.id.screen_time_turning_state_progress_bar)

    private fun bindClickListeners() {
        screenTimeSwitch.setOnCheckedChangeListener(checkedChangeListener)
        doneButton.setOnClickListener { FragmentNavigator.goBack(this) }
        backButton.setOnClickListener { FragmentNavigator.goBack(this) }
    }

    /**
     * Kept in a field so updateUIState can detach and reattach the same instance.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onScreenTimeToggled(isChecked)
    }

    private fun getThemeColor(colorRes: Int): Int {
        return FontResources.getColor(resources, colorRes, requireContext().theme)
    }

    private fun showOnState() {
        updateUIState(isEnabled = true, isLoading = false)
    }

    private fun showOffState() {
        updateUIState(isEnabled = false, isLoading = false)
    }

    private fun showTurningOnState() {
        updateUIState(isEnabled = false, isLoading = true)
    }

    private fun showTurningOffState() {
        updateUIState(isEnabled = false, isLoading = true)
    }

    /**
     * renderViewState passes viewState.isError here as the switch position.
     */
    private fun showErrorState(switchState: Boolean) {
        updateUIState(isEnabled = switchState, isLoading = false)
    }

    private fun showEditState() {
        updateUIState(isEnabled = true, isLoading = false)
    }

    /**
     * For example, isLoading true shows the progress bar, hides the switch, disables done and
     * greys its text, and leaves the checked state untouched. With isLoading false, the switch is
     * shown and set to isEnabled.
     */
    private fun updateUIState(isEnabled: Boolean, isLoading: Boolean) {
        progressBar.isVisible = isLoading
        screenTimeSwitch.isVisible = !isLoading
        doneButton.isEnabled = !isLoading
        doneButton.setTextColor(
            getThemeColor(
                if (isLoading) R.color.text_secondary
                else R.color.hot_secondary
            )
        )
        if (!isLoading) {
            // Without detaching, setting isChecked would fire onScreenTimeToggled and send a
            // change the user never made.
            screenTimeSwitch.setOnCheckedChangeListener(null)
            screenTimeSwitch.isChecked = isEnabled
            screenTimeSwitch.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    private fun showErrorDialog() {
        val dialog = BlurredDialogFragment.createDialog(
            layoutId = R.layout.dialog_app_time_error,
            dismissClickOutside = false,
            title = null
        )
        dialog.show(childFragmentManager, "AppTimeErrorTag")
    }

    private fun showTurnScreenTimeDialog(isChecked: Boolean, name: String) {
        val title = getString(
            if (isChecked) R.string.app_time_turn_screentime_on
            else R.string.app_time_turn_screentime_off
        )
        // The message is filled with the person name from navArgs and the name carried by the
        // command.
        val message = getString(
            if (isChecked) R.string.app_time_turn_screentime_on_desc
            else R.string.app_time_turn_screentime_off_desc,
            navArgs.personName,
            name
        )
        val dialog = BlurredDialogFragment.createDialog(
            layoutId = R.layout.dialog_app_time_turning,
            dismissClickOutside = false,
            title = title,
            message = message
        )
        // Revert restores the opposite of the request: if the user switched on (isChecked true),
        // showOffState unchecks the switch again.
        dialog.onConfirm = { viewModel.confirmScreenTime(isChecked) }
        dialog.onRevert = {
            if (isChecked) showOffState()
            else showOnState()
        }
        // Back presses and outside touches cannot close it, so it closes only through the dialog's
        // own actions.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "AppTimeTurningConfirmationTag")
    }

    fun setTitle(appName: String) {
        // renderViewState passes viewState.title here, which is formatted into the title string.
        titleView.text = getString(R.string.app_time_settings_title, appName)
    }

    override fun renderViewState(viewState: AppTimeViewState) {
        setTitle(viewState.title)
        // Each status maps to one helper; both turning states give the same loading look.
        when (viewState.status) {
            AppTimeStatus.TURNING_ON -> showTurningOnState()
            AppTimeStatus.TURNING_OFF -> showTurningOffState()
            AppTimeStatus.TURNED_ON -> showOnState()
            AppTimeStatus.TURNED_OFF -> showOffState()
            AppTimeStatus.EDIT -> showEditState()
            AppTimeStatus.ERROR -> showErrorState(viewState.isError)
        }
    }

    override fun onDialogCommand(dialogCommand: BusinessUnitSelectNavigation) {
        // Commands of any other type fall through and do nothing.
        when (dialogCommand) {
            is AppTimeSettingsViewModel.TurnScreenTimeCommand -> {
                showTurnScreenTimeDialog(dialogCommand.isChecked, dialogCommand.name)
            }

            is AppTimeSettingsViewModel.ErrorCommand -> {
                showErrorDialog()
            }
        }
    }

    private fun setupBackPressCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Overrides the default back handling with the same navigation used by the back and
            // done buttons.
            FragmentNavigator.goBack(this@AppTimeSettingsFragment)
        }
    }
}
