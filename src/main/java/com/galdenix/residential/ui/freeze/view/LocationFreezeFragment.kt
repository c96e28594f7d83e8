/*
 * Renders the location freeze settings screen from LocationFreezeViewState and sends user input
 * back to LocationFreezeViewModel. renderViewState hands each part of the state to persons,
 * devices, timeout, done button and spinner, and the injected mappers convert presentation models
 * before they reach the custom views. Click and selection listeners are bound once in
 * onViewCreated and call methods on the view model. onResume calls viewModel.onStart, and
 * FreezeDestinationMapper turns a LocationFreezeDestination into navigation to the freeze settings
 * action.
 */
package com.galdenix.residential.ui.freeze.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.galdenix.residential.presentation.freeze.LocationFreezeViewModel
import com.galdenix.residential.ui.freeze.LocationFreezeDeviceView
import com.galdenix.residential.ui.freeze.LocationFreezePersonView
import com.zenlafen.plume.iguana.R
import d20.FreezeDevicePresentationMapper
import d20.FreezePersonPresentationMapper
import d20.TimeoutMinutesPresentationMapper
import f20.BaseFragment
import f20.FreezeFragmentDirections
import javax.inject.Inject
import oj.gone
import oj.visibleOrGone
import ot0.Destination
import ot0.DestinationMapper
import ti0.disable
import ti0.enable
import uj.navigateTo
import xj.PresentationDestination
import xy.DoneButtonState
import xy.LocationFreezeDestination
import xy.LocationFreezeViewState
import y00.BaseDestinationMapper
import zy.TimeoutChange

class LocationFreezeFragment: BaseFragment<LocationFreezeViewState>() {

    override val layout = R.layout.fragment_location_freeze

    override val viewModel by viewModels<LocationFreezeViewModel>()
    override val destinationMapper: DestinationMapper = FreezeDestinationMapper()

    /**
     * These mappers are lateinit, so rendering before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var freezeDevicePresentationToUiMapper: FreezeDevicePresentationMapper

    @Inject
    lateinit var freezePersonPresentationToUiMapper: FreezePersonPresentationMapper

    @Inject
    lateinit var timeoutMinutesPresentationToUiMapper: TimeoutMinutesPresentationMapper

    /**
     * Each getter looks the view up again through requireView, so using it before the view exists
     * or after it is destroyed throws IllegalStateException.
     */
    val increaseIntervalView: ImageView get() = requireView().findViewById(R.id.location_freeze_increase_interval_view)
    val doneButton: Button get() = requireView().findViewById(R.id.location_freeze_appbar_done_button)
    val decreaseIntervalView: ImageView get() = requireView().findViewById(R.id.location_freeze_decrease_interval_view)
    val deviceView: LocationFreezeDeviceView get() = requireView().findViewById(R.id.location_freeze_device_view)
    val personView: LocationFreezePersonView get() = requireView().findViewById(R.id.location_freeze_person_view)
    val timeoutText: TextView get() = requireView().findViewById(R.id.location_freeze_timeout_text)
    val toolbarSpinner: ProgressBar get() = requireView().findViewById(R.id.location_freeze_toolbar_spinner)

    /**
     * Persons are rendered before devices, and each render step reads only its own fields of the
     * state.
     */
    override fun renderViewState(viewState: LocationFreezeViewState) {
        renderPersons(viewState)
        renderDevices(viewState)
        renderTimeout(
            viewState.timeoutMinutes,
            viewState.showIntervalControls
        )
        renderDoneButton(viewState.doneButtonState)
        renderSpinner(viewState.showSpinner)
    }

    fun renderDevices(viewState: LocationFreezeViewState) {
        deviceView.setAllDevicesChecked(viewState.allDevicesChecked)
        deviceView.setDeviceList(viewState.devices.map { freezeDevicePresentationToUiMapper.toUi(it) })
    }

    /**
     * The select-all flag is set before the list. The whole person view is hidden when the list is
     * empty, but setPersons still runs so the adapter is emptied as well.
     */
    fun renderPersons(viewState: LocationFreezeViewState) {
        personView.setAllPeopleChecked(viewState.allPeopleChecked)
        personView.visibleOrGone(viewState.persons.isNotEmpty())
        personView.setPersons(viewState.persons.map { freezePersonPresentationToUiMapper.toUi(it) })
    }

    /**
     * A null state falls to the else branch and hides the button; only the Enabled and Disabled
     * branches change its colour and enablement.
     */
    fun renderDoneButton(doneButtonState: DoneButtonState?) {
        when (doneButtonState) {
            is DoneButtonState.Enabled -> {
                doneButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.hot))
                doneButton.enable()
            }
            is DoneButtonState.Disabled -> {
                doneButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
                doneButton.disable()
            }
            else -> doneButton.gone()
        }
    }

    fun renderTimeout(
        timeoutMinutes: Int,
        showIntervalControls: Boolean
    ) {
        // Only the increase control's visibility follows showIntervalControls here.
        timeoutText.text = timeoutMinutesPresentationToUiMapper.toUi(timeoutMinutes).label
        increaseIntervalView.visibleOrGone(showIntervalControls)
    }

    fun renderSpinner(show: Boolean) {
        toolbarSpinner.visibleOrGone(show)
    }

    fun bindClickListeners() {
        // All three taps go straight to the view model; the fragment keeps no timeout or selection
        // state of its own.
        doneButton.setOnClickListener { viewModel.saveSettings() }
        decreaseIntervalView.setOnClickListener { viewModel.updateTimeout(TimeoutChange.Decrease) }
        increaseIntervalView.setOnClickListener { viewModel.updateTimeout(TimeoutChange.Increase) }
    }

    /**
     * Each child view reports the single change before onSelectionChanged, so refreshFreezeState
     * runs after the per-item setter.
     */
    fun bindSelectionListeners() {
        personView.setSelectionChangedListener(object : LocationFreezePersonView.SelectionChangedListener {
            override fun onSelectionChanged() {
                viewModel.refreshFreezeState()
            }

            override fun onAllPeopleSelected(selected: Boolean) {
                viewModel.setDevicesSelected(selected)
            }

            override fun onPersonSelected(personId: String, selected: Boolean) {
                viewModel.setPersonSelected(personId, selected)
            }
        })
        deviceView.selectionChangedListener = object : LocationFreezeDeviceView.SelectionChangedListener {
            override fun onSelectionChanged() {
                viewModel.refreshFreezeState()
            }

            override fun onAllDevicesCheckedChanged(selected: Boolean) {
                viewModel.setPeopleSelected(selected)
            }

            override fun onDeviceCheckedChanged(deviceMacAddress: String, selected: Boolean) {
                viewModel.setDeviceSelected(deviceMacAddress, selected)
            }
        }
    }

    /**
     * onStart runs on every resume, including a return from another screen, not just on the first
     * display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    /**
     * Listeners are bound here, once the view exists, because every view getter goes through
     * requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSelectionListeners()
        bindClickListeners()
    }

    /**
     * Handles freeze destinations itself and passes any other destination to the base mapper.
     */
    class FreezeDestinationMapper : BaseDestinationMapper() {

        override fun map(presentationDestination: PresentationDestination): Destination {
            return if (presentationDestination is LocationFreezeDestination) {
                FreezeNavigationDestination(presentationDestination.enabled)
            } else {
                super.map(presentationDestination)
            }
        }

        /**
         * Keeps the enabled flag so that it can be passed as the argument of the freeze settings
         * action when navigating.
         */
        class FreezeNavigationDestination(private val enabled: Boolean) : Destination {

            override fun navigate(navController: NavController) {
                navController.navigateTo(FreezeFragmentDirections.actionFreezeSettings(enabled))
            }

        }
    }
}
