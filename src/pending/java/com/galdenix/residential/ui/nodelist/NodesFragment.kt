/*
 * Shows a list of nodes, an admin-only set-up entry and a pod purchase panel, and redraws all of
 * them from each NodesViewState passed to renderViewState. User actions go to NodesViewModel, and
 * some are also logged to AnalyticsManager. These actions are item taps, overflow menu choices,
 * purchase taps and delete events that arrive over the Otto bus. Views are looked up through
 * requireView() on every access, so they may only be touched while the fragment has a view. The
 * bus registration follows onResume and onPause, so delete events are handled only while the
 * fragment is resumed.
 */
package com.galdenix.residential.ui.nodelist

import adapter.NodeAdapter
import analytics.AnalyticsManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.BottomSheetProvider
import bottomsheet.DeleteNodeEvent
import com.galdenix.residential.presentation.nodelist.NodesViewModel
import com.squareup.otto.Subscribe
import events.BusProvider
import fragmentext.requireAppCompatActivity
import fragments.BaseFragment
import fragments.HardwareInfoDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mapper.NodeItemPresentationToUiMapper
import mapper.PodPurchasePresentationToUiMapper
import model.NodeItemUiModel
import navigation.NodesDestinationMapper
import node.NodeKind
import permission.hasPermissionsWithRequestPermissionDialog
import purchase.PodPurchasePresentationModel
import resources.R
import viewext.gone
import viewext.show
import viewstate.NodesViewState

/**
 * Pod settings fragment
 */
internal class NodesFragment : BaseFragment<NodesViewState, NodesViewModel>() {

    @Inject
    override lateinit var destinationMapper: NodesDestinationMapper

    @Inject
    lateinit var nodeItemPresentationToUiMapper: NodeItemPresentationToUiMapper

    @Inject
    lateinit var bottomSheetProvider: BottomSheetProvider

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var podPurchasePresentationToUiMapper: PodPurchasePresentationToUiMapper

    override val layout: Int = R.layout.fragment_nodes

    override val viewModel: NodesViewModel by viewModels()

    /**
     * Each of these getters runs findViewById on every read instead of caching the result, so
     * every access searches the view tree again.
     */
    private val nodesListView: RecyclerView
        get() = requireView().findViewById(R.id.nodes_list_view)

    private val purchaseView: PodPurchaseView
        get() = requireView().findViewById(R.id.nodes_purchase_view)

    private val setupDivider: View
        get() = requireView().findViewById(R.id.nodes_setup_divider)

    private val setupPodsView: TextView
        get() = requireView().findViewById(R.id.nodes_setup_pods_view)

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.nodes_toolbar)

    /**
     * Created once for each fragment instance and kept when the view is re-created; setUpNodesList
     * sets its callbacks again each time.
     */
    private val nodeAdapter: NodeAdapter by lazy { NodeAdapter() }

    /**
     * Returns whatever the permission helper returns for rename, locate and delete, with the view
     * model call running inside its lambda. It returns true for hardware info and false for any
     * other id, so unknown ids count as not consumed.
     */
    private fun handleMenuItem(
        menuItemId: Int,
        item: NodeItemUiModel
    ): Boolean {
        return when (menuItemId) {
            // Passing true separates a rename from the plain selection that an item tap makes in
            // setUpNodesList.
            R.id.rename_pod -> requireContext().hasPermissionsWithRequestPermissionDialog(item.deviceSerialNumber) {
                viewModel.onNodeSelected(item.macAddress, true)
            }
            R.id.locate_and_name_pod -> requireContext().hasPermissionsWithRequestPermissionDialog(item.deviceSerialNumber) {
                viewModel.onLocateAndNamePodSelected()
            }
            R.id.delete_pod -> requireContext().hasPermissionsWithRequestPermissionDialog(
                item.deviceSerialNumber
            ) {
                // The first argument is true only when the item's isHubOrSlave() result equals
                // SMART_THINGS_HUB.
                viewModel.onDeletePodSelected(
                    item.isHubOrSlave() == NodeKind.SMART_THINGS_HUB,
                    item.nodeType,
                    item.macAddress,
                    item.name
                )
            }
            R.id.view_hardware_info -> {
                // Shown on the child fragment manager under a fixed tag; this branch always
                // reports the item as handled.
                HardwareInfoDialog.newInstance(item).show(childFragmentManager, "HARDWARE_DIALOG")
                true
            }
            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the bus does not deliver events to this
        // fragment while it is paused.
        BusProvider.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        BusProvider.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpNodesList()
    }

    private fun setUpToolbar() {
        requireAppCompatActivity().setSupportActionBar(toolbar)
    }

    private fun setUpNodesList() {
        with(nodeAdapter) {
            this.setOnItemClicked { node ->
                viewModel.onNodeSelected(node.macAddress)
            }
            this.onMenuItemClicked = { menuItemId, node ->
                handleMenuItem(menuItemId, node)
            }
        }

        with(nodesListView) {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = true
            // Fixed size tells the RecyclerView that item changes never alter its own dimensions.
            setHasFixedSize(true)
            adapter = nodeAdapter
        }
    }

    private fun openSmartThingsApp() {
        // Resolves a launcher intent for the package named by smartthings_deeplink. The result is
        // null when the package cannot be launched or when the fragment has no activity.
        var intent =
            activity?.packageManager?.getLaunchIntentForPackage(getString(R.string.smartthings_deeplink))?.apply {
                this.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        if (intent != null) {
            startActivity(intent)
        } else {
            // Not installed: open the store listing, falling back to the web page
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=${getString(R.string.smartthings_deeplink)}".toUri()
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // Used when no app handles the market scheme: the same package id is opened as a
                // Play Store web URL.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "http://play.google.com/store/apps/details?id=${getString(R.string.smartthings_deeplink)}".toUri()
                    )
                )
            }
        }
    }

    override fun renderViewState(viewState: NodesViewState) {
        with(nodeAdapter) {
            // Replaces the adapter's whole item list on every render, mapping each presentation
            // node to its UI model.
            items = viewState.nodes.map { nodeItemPresentationToUiMapper.toUi(it) }
        }
        updateSetupViews(viewState.isUserAdmin, viewState.hasSmartThingsHubs)

        renderPurchaseState(viewState.purchaseState)
    }

    private fun updateSetupViews(isUserAdmin: Boolean, hasSmartThingsHubs: Boolean) {
        setupPodsView.visibility = if (isUserAdmin) View.VISIBLE else View.GONE
        setupDivider.visibility = if (isUserAdmin) View.VISIBLE else View.GONE
        if (isUserAdmin)
            // The listener captures hasSmartThingsHubs from this render, and each admin render
            // replaces it, so a tap acts on the latest value.
            setupPodsView.setOnClickListener {
                if (hasSmartThingsHubs) {
                    showAddHubDialog()
                } else {
                    findNavController().navigate(R.id.addPods)
                }
                analyticsManager.trackEvent("User tapped \"Add a Plume Pod...\" from pod settings screen")
            }

    }

    private fun renderPurchaseState(state: PodPurchasePresentationModel) {
        // Unavailable hides the panel. Any other state shows the panel, maps the state to its UI
        // model and rebinds the callback, so a tap sends the state from the most recent render.
        if (state == PodPurchasePresentationModel.Unavailable) {
            purchaseView.gone()
        } else {
            purchaseView.show()

            purchaseView.state = podPurchasePresentationToUiMapper.toUi(state)

            purchaseView.onPurchaseClicked = {
                viewModel.onPurchasePodClicked(state)

                analyticsManager.trackEvent("Support - Buy a Pod")
            }
        }
    }

    private fun showAddHubDialog() {
        // The set-up row's text changes to the SmartThings hub wording before the bottom sheet
        // opens.
        setupPodsView.setText(R.string.set_up_new_smartthings_hubs)
        bottomSheetProvider.showBottomSheet(
            context,
            R.layout.dialog_add_smartthings_hub,
            object :
                Observer<Boolean> {
                override fun onSubscribe(d: Disposable) = Unit
                override fun onError(e: Throwable) = Unit
                override fun onComplete() = Unit
                override fun onNext(t: Boolean) {
                    // Only a true emission opens SmartThings; false values, errors and completion
                    // do nothing.
                    if (t) {
                        openSmartThingsApp()
                    }
                }
            }
        )

    }

    @Subscribe
    fun onDeleteNodeClickEvent(deleteNode: DeleteNodeEvent) {
        viewModel.deleteNode(deleteNode.macAddress)

        analyticsManager.trackEvent("User deletes all Pods")
    }
}
