/*
 * Shows a list of devices for choosing which ones go into a room, and passes the chosen devices to
 * a view model shared across the room_assignment navigation graph. Dependencies are injected on
 * attach. onViewCreated then wires the toolbar check button, attaches the adapter and initializes
 * the view model with the device ids from the arguments. Content states are pushed into the
 * adapter, and a check tap sends the adapter's current selection to the view model.
 */
package com.zenlafen.plume.presentation.meldaro.assignroom

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlafen.plume.iguana.R

import roomassignment.AssignRoomToDevicesFragmentNavArgs
import roomassignment.AssignRoomToDevicesViewModel
import roomassignment.DeviceAdapter
import roomassignment.ViewState

import decorations.DividerDecorator

import fragments.BaseFragment

import appnavigation.BusinessUnitSelectNavigation

import injection.FragmentInjector

import uiextensions.setupToolbar

import javax.inject.Inject

class AssignRoomToDevicesFragment :
    BaseFragment<ViewState, BusinessUnitSelectNavigation>() {

    /**
     * Filled by FragmentInjector in onAttach. The viewModel delegate reads it on first access, so
     * it must be set before the view model is touched or lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val navArgs by navArgs<AssignRoomToDevicesFragmentNavArgs>()
    /**
     * Built on first use from the room id and device ids in the navigation arguments, giving one
     * adapter per fragment instance.
     */
    private val adapter by lazy {
        DeviceAdapter(navArgs.roomId, navArgs.deviceIds)
    }

    /**
     * Scoped to the room_assignment graph, so every fragment in that graph that obtains it gets
     * the same instance.
     */
    override val viewModel: AssignRoomToDevicesViewModel by navGraphViewModels(R.id.room_assignment) {
        viewModelFactory
    }

    override val layout: Int = R.layout.fragment_assign_room_to_devices

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check menu item submits the adapter's selected devices and returns true to mark the
        // click as handled.
        setupToolbar(
            view.findViewById(R.id.toolbar),
            navigationIcon = R.drawable.icon_close_x,
            tintNavigationIcon = false,
            menuId = R.menu.menu_check_button,
            menuItemListener = {
                viewModel.torriFen(adapter.selectedDevices)
                true
            }
        )

        setupRecyclerView()
        viewModel.initialize(navArgs.deviceIds)
    }

    /**
     * Uses requireView, so it may only run once the view exists, as it does when called from
     * onViewCreated.
     */
    fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvDeviceList).apply {
            layoutManager = LinearLayoutManager(this@AssignRoomToDevicesFragment.context)
            adapter = this@AssignRoomToDevicesFragment.adapter
            addItemDecoration(
                DividerDecorator.DividerBuilder(this@AssignRoomToDevicesFragment.context)
                    .setDrawable(R.drawable.line_divider)
                    .setMargins(
                        R.dimen.divider_left_margin,
                        R.dimen.divider_right_margin
                    )
                    .build()
            )
        }
    }

    override fun renderState(viewState: ViewState) {
        // Only Content updates the screen; any other ViewState leaves the list as it is.
        when (viewState) {
            is ViewState.Content -> renderContent(viewState)
            else -> Unit
        }
    }

    fun renderContent(viewState: ViewState.Content) {
        adapter.submitList(viewState.devices)
    }
}
