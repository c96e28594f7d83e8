/*
 * Shows gateway networks from the view model's state, lets the user drill into a network, and
 * confirms a choice with the Next button. Each new view state restarts the list at the root, with
 * an empty root name and depth 0. Tapping a network in the adapter renders the same state's
 * networks again, using the tapped name and depth. Each render rebuilds the adapter items, the
 * note text and the remembered selection, and the Next button sends that selection to the view
 * model.
 */
package com.galdenix.residential.ui.gatewayprovisioning.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.presentation.gatewayprovisioning.GatewayNetworkSelectionViewModel
import com.zenlafen.plume.iguana.R
import navigation.DestinationMapper
import presentation.ViewState
import provisioningadapter.GatewayNetworkSelectionAdapter
import provisioningmapper.GatewayNetworkPresentationToUiMapper
import provisioningmapper.GatewaySelectionDescriptionProvider
import provisioningmodel.GatewayDescriptionUiModel
import provisioningmodel.GatewayNetworkUiModel
import provisioningstate.GatewayNetworkSelectionViewState
import provisioningui.BaseFragment
import provisioningui.getDividerItems
import provisioningui.getSelectedNetworkName

class GatewayNetworkSelectionFragment : BaseFragment() {

    override val layout = R.layout.fragment_gateway_network_selection

    override val viewModel: GatewayNetworkSelectionViewModel by viewModels()

    override lateinit var destinationMapper: DestinationMapper

    lateinit var gatewayNetworkPresentationToUiMapper: GatewayNetworkPresentationToUiMapper

    lateinit var gatewaySelectionDescriptionProvider: GatewaySelectionDescriptionProvider

    lateinit var gatewayNetworkSelectionAdapter: GatewayNetworkSelectionAdapter

    /**
     * Latest state from the view model; it must be assigned by renderViewState before
     * renderNetworkList reads it.
     */
    private lateinit var viewState: GatewayNetworkSelectionViewState
    /**
     * Name sent when Next is pressed; it is recomputed on every render from the submitted items
     * and depth.
     */
    private var selectedNetwork: String = ""

    /**
     * Looked up through requireView on each access, so these views are only usable while the
     * fragment's view exists.
     */
    private val nextButton: View
        get() = requireView().findViewById(R.id.gateway_network_selection_next_button)

    private val networkSelectionList: RecyclerView
        get() = requireView().findViewById(R.id.gateway_network_selection_list)

    private val noteView: TextView
        get() = requireView().findViewById(R.id.gateway_network_selection_note)

    /**
     * The base class hands over a generic ViewState; any other state type fails the cast with a
     * ClassCastException.
     */
    override fun renderViewState(viewState: ViewState) {
        renderViewState(viewState as GatewayNetworkSelectionViewState)
    }

    private fun renderViewState(viewState: GatewayNetworkSelectionViewState) {
        this.viewState = viewState
        // A new state always returns to the root level and drops any depth the user reached.
        renderNetworkList(networkRootName = "", depthLevel = 0)
    }

    private fun renderNetworkList(networkRootName: String, depthLevel: Int) {
        // List order is every network first, each tagged with its index and the current depth,
        // followed by divider items computed from the network count and depth.
        val listItems = viewState.networks.mapIndexed { index, network ->
            gatewayNetworkPresentationToUiMapper.toUi(
                GatewayNetworkPresentationToUiMapper.Input(
                    network = network,
                    position = index,
                    depthLevel = depthLevel
                )
            )
        } + getDividerItems(
            resources = resources,
            networkCount = viewState.networks.size,
            depthLevel = depthLevel
        )

        submitNetworks(listItems)
        renderDescription(
            gatewaySelectionDescriptionProvider.provideDescription(
                networkList = viewState.networks,
                networkRootName = networkRootName,
                depthLevel = depthLevel
            )
        )
        // The selection comes from the same items given to the adapter, so it follows what is
        // displayed.
        updateSelectedNetwork(listItems, depthLevel)
    }

    private fun submitNetworks(
        networks: Collection<GatewayNetworkUiModel>
    ) {
        gatewayNetworkSelectionAdapter.setItems(networks.toList())
    }

    private fun renderDescription(
        description: GatewayDescriptionUiModel,
    ) {
        noteView.text = description.text
        noteView.visibility = if (description.isVisible) View.VISIBLE else View.GONE
    }

    private fun updateSelectedNetwork(
        networks: Collection<GatewayNetworkUiModel>,
        depthLevel: Int
    ) {
        selectedNetwork = getSelectedNetworkName(
            networks = networks.toList(),
            depthLevel = depthLevel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps need the created view, because the list and button are found through
        // requireView.
        setupRecyclerView()
        bindListeners()
    }

    private fun setupRecyclerView() {
        networkSelectionList.adapter = gatewayNetworkSelectionAdapter
    }

    private fun bindListeners() {
        nextButton.setOnClickListener {
            // Sends the selection from the most recent render, not a value read from the list at
            // click time.
            viewModel.selectNetwork(selectedNetwork)
        }
        // A tap re-renders with the tapped name and depth; viewState.networks itself is not
        // changed.
        gatewayNetworkSelectionAdapter.setOnNetworkSelectedListener { networkName, depthLevel ->
            renderNetworkList(
                networkRootName = networkName,
                depthLevel = depthLevel
            )
        }
    }
}
