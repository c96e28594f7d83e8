/*
 * Shows the network traffic monitoring details screen. onViewCreated wires the app bar, the
 * category list and the chip group, then asks the view model to load. Each view state goes through
 * the injected mappers to become the enablement and category UI models. The list is filled with
 * its first category marked selected, and the category and device counts are written to the
 * header. Dialog commands show either a privacy-off confirmation or a mapped notification. Views
 * are found by id on each use through requireView, so rendering needs the fragment's view to
 * exist.
 */
package com.galdenix.networktraffic.monitoring.ui.details

import app.analytics.AnalyticsReporter
import elrotix.ElroTixDetailsScreenViewEvent
import elrotix.DisableElroTixDetailsTapEvent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import chip.setChipsEnabled
import com.google.android.material.chip.ChipGroup
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.networktraffic.monitoring.presentation.details.NetworkTrafficMonitoringDetailsViewModel
import com.galdenix.widget.item.ItemsListAdapter
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.GlobalDestinationMapper
import details.DetailsDestination
import details.DetailsDialogCommand
import details.DetailsIntent
import dialog.showDialog
import event.DisableDetailsTapUiEvent
import javax.inject.Inject
import listener.ChipCheckedChangeListener
import mapper.MonitoringClassificationToNotificationUiMapper
import mapper.MonitoringDetailsCategoryPresentationToUiMapper
import mapper.MonitoringDetailsMapper
import mapper.MonitoringEnablementPresentationToMonitoringEnablementUiModelMapper
import navigation.NetworkTrafficMonitoringDestinationMapper
import presentation.DialogCommand
import presentation.ViewState
import uievent.UiEvent
import fragmentutils.FragmentExtensions
import network.monitoring.NetworkTrafficMonitoringDetailsViewState

@AndroidEntryPoint
class NetworkTrafficMonitoringDetailsFragment :
    BaseFragment<NetworkTrafficMonitoringDetailsViewModel>() {
    override val layoutId: Int = R.layout.fragment_network_traffic_monitoring

    @Inject
    lateinit var destinationMapper: NetworkTrafficMonitoringDestinationMapper

    override fun getDestinationMapper(): GlobalDestinationMapper = destinationMapper

    override val viewModel: NetworkTrafficMonitoringDetailsViewModel by viewModels()

    @Inject
    lateinit var monitoringEnablementUiModelMapper: MonitoringEnablementPresentationToMonitoringEnablementUiModelMapper

    @Inject
    lateinit var monitoringDetailsCategoryPresentationToUiMapper: MonitoringDetailsCategoryPresentationToUiMapper

    @Inject
    lateinit var classificationToNotificationMapper: MonitoringClassificationToNotificationUiMapper

    @Inject
    lateinit var monitoringDetailsMapper: MonitoringDetailsMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * The adapter is created lazily once per fragment instance and reattached to the RecyclerView
     * each time onViewCreated runs.
     */
    private val monitoringTemplatesAdapter: ItemsListAdapter by lazy {
        ItemsListAdapter(MonitoringTemplateViewHolderFactory)
    }

    //region fragment lifecycle methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CollapsingAppBar>(R.id.network_traffic_monitoring_details_app_bar)
            .apply {
                setNavigationOnClickListener {
                    viewModel.navigateBack()
                }
                // The trailing app bar icon opens the general details destination, while the
                // navigation icon goes back.
                setActionIconOnClickListener { viewModel.navigate(DetailsDestination) }
            }
        requireView().findViewById<RecyclerView>(R.id.network_traffic_monitoring_details_templates_view)
            .adapter = monitoringTemplatesAdapter
        // The screen-view analytics event is sent on every view creation, before the load intent
        // reaches the view model.
        analyticsReporter.report(ElroTixDetailsScreenViewEvent.INSTANCE)
        viewModel.handleIntent(DetailsIntent.Load)
        requireView().findViewById<ChipGroup>(R.id.monitoring_details_chip_group)
            .setOnCheckedChangeListener(ChipCheckedChangeListener(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResume()
    }
    //endregion

    override fun renderDialog(dialogCommand: DialogCommand) {
        // The cast means only DetailsDialogCommand instances may reach this screen; any other
        // DialogCommand type throws ClassCastException here.
        when (val command = dialogCommand as DetailsDialogCommand) {
            // The dialog cannot be dismissed by back or outside taps, so the user must pick OK,
            // which notifies the view model, or cancel.
            DetailsDialogCommand.PrivacyOff -> showDialog(
                titleRes = R.string.enable_network_traffic_monitoring_awareness_privacy_off_dialog_title,
                descriptionRes = R.string.enable_network_traffic_monitoring_awareness_privacy_off_dialog_description,
                positiveButtonTextRes = R.string.button_action_ok,
                positiveButtonAction = { viewModel.onPrivacyOffDialogConfirmed() },
                positiveButtonColorRes = R.color.hot_600,
                negativeButtonTextRes = R.string.cancel,
                isCancelable = false
            )
            is DetailsDialogCommand.Notification -> renderNotification(command)
        }
    }

    override fun renderViewState(viewState: ViewState) {
        val state = viewState as NetworkTrafficMonitoringDetailsViewState
        // Bottom navigation is hidden again on every render, so it stays hidden even if something
        // else showed it in between.
        FragmentExtensions.requireHostActivity(this).hideBottomNavigation()
        val monitoringEnablementUiModel = state.monitoringEnablementState.let {
            monitoringEnablementUiModelMapper.map(it)
        }
        val monitoringDetailsCategoriesUiModels = state
            .categories
            .map { monitoringDetailsCategoryPresentationToUiMapper.map(it) }

        // getQuantityString picks the plural form from the count and also formats the count into
        // the text. For example, 2 categories and 3 devices yield the two plural strings joined as
        // "<categories>, <devices>".
        val categoriesCount = resources.getQuantityString(
            R.plurals.category, state.categoriesCount, state.categoriesCount
        )
        val devicesCount =
            resources.getQuantityString(R.plurals.device, state.devicesCount, state.devicesCount)
        requireView().findViewById<TextView>(R.id.network_traffic_monitoring_details_devices_count)
            .text = "$categoriesCount, $devicesCount"

        // The first entry is replaced by its selected-state copy, so the first category appears
        // selected. The isNotEmpty guard avoids an index error when there are no categories. With
        // [A, B], the list submitted is [A selected, B].
        monitoringTemplatesAdapter.submitList(
            monitoringDetailsCategoriesUiModels
                .toMutableList()
                .apply { if (isNotEmpty()) this[DEFAULT_INDEX] = first().toSelectedState() }
                .toList()
        )
        // The list and the count header are both hidden when there are no categories.
        requireView().findViewById<RecyclerView>(R.id.network_traffic_monitoring_details_templates_view)
            .isVisible =
            monitoringDetailsCategoriesUiModels.isNotEmpty()
        requireView().findViewById<TextView>(R.id.network_traffic_monitoring_details_devices_count)
            .isVisible =
            monitoringDetailsCategoriesUiModels.isNotEmpty()
        requireView().findViewById<ChipGroup>(R.id.monitoring_details_chip_group)
            .setChipsEnabled(enable = monitoringEnablementUiModel.isEnabled)
        // The empty view appears only when monitoring is enabled and there are no categories. When
        // monitoring is off, nothing is shown even for an empty list, and the chips above are
        // disabled.
        requireView().findViewById<View>(R.id.network_traffic_monitoring_details_empty_view)
            .isVisible =
            monitoringEnablementUiModel.isEnabled && state.categories.isEmpty()
    }

    /**
     * Only the disable tap is handled, and other UI events are ignored. The tap is reported to
     * analytics before the view model is asked to disable monitoring.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is DisableDetailsTapUiEvent -> {
                analyticsReporter.report(DisableElroTixDetailsTapEvent.INSTANCE)
                viewModel.disableMonitoring()
            }
        }
    }

    /**
     * The classification becomes a notification UI model, and withAction receives this fragment to
     * act upon.
     */
    private fun renderNotification(dialogCommand: DetailsDialogCommand.Notification) = with(dialogCommand) {
        classificationToNotificationMapper.map(classification)
            .withAction(this@NetworkTrafficMonitoringDetailsFragment)
    }

    companion object {
        /**
         * Marks the position of the category shown as selected when a new list is rendered.
         */
        private const val DEFAULT_INDEX = 0
    }
}
