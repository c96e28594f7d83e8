/*
 * Shows a sheet of topology actions whose entries are rebuilt from the view model's view state and
 * from a launch argument. The fragment tells the view model its view exists, reports a screen
 * view, then observes two streams. The first stream is view state, which drives the item list. The
 * second is navigation commands, which come back from item clicks routed through the view model.
 * The injected mapper turns each command into something that can navigate with the fragment's
 * navigation controller.
 */
package com.galdenix.topology.ui.topologyactions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analyticsevents.AnalyticsEvent
import analyticsevents.TopologyActionsClick
import analyticsevents.TopologyActionsScreen
import app.actionsheet.item.IconTextItem
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel
import com.zenlafen.plume.iguana.R
import javax.inject.Inject
import navigationextensions.findNavigationController
import onboardingnavigation.OnboardingDestinationMapper
import topologyactions.TopologyActionsDestination
import weblinks.WebLinkOpener

class TopologyActionSheet : Hilt_TopologyActionSheet() {

    /**
     * Read once, on first use, from the fragment arguments. requireArguments throws if the
     * fragment was created without arguments, and a missing key yields false.
     */
    private val locateNamePodEnabled: Boolean by lazy {
        requireArguments().getBoolean("enableLocateNamePod")
    }

    @Inject
    lateinit var destinationMapper: OnboardingDestinationMapper

    /**
     * Scoped to this fragment, so the instance is shared by both observers below and by the item
     * click handlers.
     */
    override val viewModel: TopologyActionsViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onFragmentViewCreated()
        // Reported every time the view is created, including after the view is recreated.
        globalAnalyticsReporter().report(TopologyActionsScreen.Viewed)

        // Every emission clears the list and rebuilds it, so items never pile up. For example,
        // with the argument true, add disabled and purchase enabled, the list shows two items:
        // locate, then buy.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            clearItems()
            // Only the actions enabled by the arguments and the current state are shown.
            val items = buildList<IconTextItem> {
                if (locateNamePodEnabled) {
                    val text = getString(R.string.topology_action_sheet_locate_pods_action)
                    add(
                        IconTextItem(
                            iconResId = R.drawable.ic_node_waves,
                            label = text,
                            onItemClicked = {
                                globalAnalyticsReporter().report(AnalyticsEvent(TopologyActionsClick.LocatePods))
                                viewModel.navigate(TopologyActionsDestination.LocatePods)
                            }
                        )
                    )
                }
                if (state.isAddPodEnabled) {
                    val text = getString(R.string.topology_action_sheet_add_pod_action)
                    add(
                        IconTextItem(
                            iconResId = R.drawable.ic_add_node,
                            label = text,
                            onItemClicked = {
                                globalAnalyticsReporter().report(AnalyticsEvent(TopologyActionsClick.AddPod))
                                viewModel.navigate(TopologyActionsDestination.AddPod)
                            }
                        )
                    )
                }
                // This click skips the view model and opens the purchase link held by the state
                // that built this item.
                if (state.isPurchaseEnabled) {
                    val text = getString(R.string.topology_action_sheet_buy_pod_action)
                    add(
                        IconTextItem(
                            iconResId = R.drawable.ic_shopping_cart,
                            label = text,
                            onItemClicked = {
                                globalAnalyticsReporter().report(AnalyticsEvent(TopologyActionsClick.BuyPod))
                                WebLinkOpener.open(requireContext(), state.purchaseLink)
                            }
                        )
                    )
                }
            }
            updateItems(items)
        }

        // Locate and add clicks return here through the view model. Each destination is mapped,
        // then navigated.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { navigationDestination ->
            val cover =
                (destinationMapper as OnboardingDestinationMapper)
                    .toNavigationDestination(navigationDestination)
            cover.navigate(findNavigationController())
        }

    }

}
