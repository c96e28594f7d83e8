/*
 * Shows an information bottom sheet about network traffic monitoring, whose description contains a
 * tappable settings link. A tap on the link asks the view model to navigate. The sheet observes
 * the view model's navigation commands, maps each To destination through the injected mapper, and
 * navigates with this fragment's nav controller. A view event goes to analytics whenever the view
 * is created.
 */
package com.galdenix.networktraffic.monitoring.ui.information

import app.analytics.AnalyticsReporter
import elrotix.ElroTixInformationSheetViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.monitoring.presentation.information.NetworkTrafficMonitoringInformationViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import monitoringdestination.NetworkMonitoringSettingsDestination
import navigation.GlobalDestinationMapper
import navigationext.FragmentNavigation
import textlink.linkify

@AndroidEntryPoint
class NetworkTrafficMonitoringInformationBottomSheet : Hilt_NetworkTrafficMonitoringInformationBottomSheet() {

    /**
     * This view model is scoped to this fragment, and its navigationCommands carry link taps back
     * to the sheet.
     */
    override val viewModel: NetworkTrafficMonitoringInformationViewModel by viewModels()

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var uiDestinationMapper: GlobalDestinationMapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bottom_sheet_network_monitoring_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same settings string is both inserted into the description and passed as linkText,
        // so the link text matches the inserted words exactly.
        val settings = resources.getString(R.string.network_monitoring_link_to_settings)
        requireView().findViewById<TextView>(R.id.bottom_sheet_network_monitoring_definition_description).run {
            text = resources.getString(R.string.network_monitoring_details_header_description, settings)
            // The settings part of the description opens the settings destination when tapped
            linkify(
                linkText = settings,
                linkColor = R.color.hot_600,
                action = { viewModel.navigate(NetworkMonitoringSettingsDestination) }
            )
        }
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed;
        // commands other than To are ignored.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { destination ->
            if (destination is BaseViewModel.NavigationCommand.To)
                uiDestinationMapper.map(destination.destination).navigate(FragmentNavigation.navController(this))
        }
        // This runs on every onViewCreated, so a recreated view reports again.
        analyticsReporter.report(ElroTixInformationSheetViewEvent.INSTANCE)
    }
}
