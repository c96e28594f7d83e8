/*
 * Shows one network node (pod, hub or gateway) with its health, editable name, connected devices
 * and people, leaf to root path and alerts, acting as the view that NodeDetailsPresenter calls
 * back into. onCreateView starts the node load, and the presenter then calls onNodeLoaded,
 * onDevicesLoaded, showLeafToRoot and the other view methods. onStart attaches the presenter and
 * onStop detaches it. onResume subscribes to the PubNub alert channels and rebuilds the
 * disposables, and onPause undoes both. Renaming and LED mode changes go straight to CustomerApi,
 * and a lost connection registers a connectivity receiver that reloads the node once a network is
 * available again.
 */
package com.zenlafen.plume.presentation.node.nodedetails

import access.checkEditAccess
import access.withEditAccess
import adapter.DeviceListAdapter
import alerts.AlertSheetView
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bottomsheet.BottomSheetProvider
import cache.CacheManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.data.model.PutPodRequest
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.data.model.entity.LedMode
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.data.source.remote.api.NetworkHelper
import com.zenlafen.plume.domain.entity.alert.AlertCard
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.node.LeafToRoot
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.NodeAlertCard
import com.zenlafen.plume.notification.alert.SmartThingsAccountCard
import com.zenlafen.plume.presentation.fragments.ResetPodsDialogFragment
import com.zenlafen.plume.presentation.pod.PodNamingActivity
import com.zenlafen.plume.presentation.pod.PodTroubleshootingActivity
import com.zenlafen.plume.presentation.view.LeafToRootView
import com.zenlafen.plume.presentation.view.PodView
import com.zenlafen.plume.presentation.view.RecyclerWithAppBarNotification
import com.skyfishjy.library.RippleBackground
import com.squareup.otto.Subscribe
import config.AppConfig
import config.PartnerPrefs
import decoration.DividerDecorator
import device.DeviceStatusIconResolver
import events.NodeAlertEvent
import graph.MainGraphDirections
import hardware.HardwareInfoDialogFragment
import health.HealthStatusStyle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import keyboard.KeyboardHelper
import logging.Logger
import mapper.NodePresentationToUiMapper
import nodedetails.BaseNodeDetailsFragment
import nodedetails.NodeDetailsDelegate
import nodedetails.NodeDetailsFragmentArgs
import nodedetails.NodeDetailsFragmentDirections
import nodedetails.NodeDetailsPresenter
import nodedetails.NodeDetailsView
import prefs.AccountSession
import pubnub.PubNubManager
import snackbar.SnackbarProvider
import ui.NodeIconMapper
import ui.ViewUtils
import ui.bottomSheetMenu
import ui.hostActivity
import ui.subscribeClick
import ui.subscribeSingle
import util.AppLauncher
import util.ColorHelper
import util.DensityUtils
import util.ErrorLogger
import util.TimeLabelFormatter
import util.getExtra

/**
 * Shows the details of a node: its health, name, connected devices, leaf to root path and alerts.
 */
class NodeDetailsFragment : BaseNodeDetailsFragment(), NodeDetailsView, View.OnClickListener {

    /**
     * Used to classify the node (SmartThings or home hub), which picks the menu, the delete title,
     * the empty-state text and the health info sheet.
     */
    @Inject
    lateinit var appConfig: AppConfig
    /**
     * Only used to build the health info view shown when the health button of a non-SmartThings
     * node is tapped.
     */
    @Inject
    lateinit var delegate: NodeDetailsDelegate
    @Inject
    lateinit var snackbarProvider: SnackbarProvider
    @Inject
    lateinit var bottomSheetProvider: BottomSheetProvider
    @Inject
    lateinit var deviceStatusIconResolver: DeviceStatusIconResolver
    @Inject
    lateinit var nodePresentationToUiMapper: NodePresentationToUiMapper

    /**
     * Supplies the customer and location ids for API calls and the guest flag that gates every
     * edit action.
     */
    @Inject
    lateinit var appPrefs: AccountSession
    /**
     * Decides whether the king hero artwork is used and supplies the partner name for the
     * empty-state text.
     */
    @Inject
    lateinit var partnerPrefs: PartnerPrefs
    @Inject
    lateinit var customerRepository: CustomerRepository
    /**
     * Called directly from this fragment for the rename and LED mode requests, not through the
     * presenter.
     */
    @Inject
    lateinit var customerApi: CustomerApi
    /**
     * Subscribed to the alert channels in onResume and unsubscribed in onPause.
     */
    @Inject
    lateinit var pubNub: PubNubManager
    @Inject
    lateinit var userImageProcessor: UserImageProcessor
    /**
     * Attached in onStart and detached in onStop; most view callbacks in this fragment are driven
     * by it.
     */
    @Inject
    lateinit var presenter: NodeDetailsPresenter

    /**
     * Created in setupRecyclerView from onViewCreated; while it is null, the safe calls in
     * updateDeviceList do nothing.
     */
    private var deviceListAdapter: DeviceListAdapter? = null
    private lateinit var deviceIconImageView: ImageView
    /**
     * Holds a receiver only after onConnectionLost; the receiver sets this back to null once a
     * network is available.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Indefinite snackbar shown while offline; it is dismissed when a node loads or the network
     * returns.
     */
    private var noConnectionSnackbar: Snackbar? = null
    /**
     * Belongs to the host activity and is assigned in onActivityCreated, so menu and alert code
     * must not run before that.
     */
    private lateinit var alertSheetView: AlertSheetView
    /**
     * Read once from the ARG_EDIT_BOOL argument in onCreateView; when true, the screen opens with
     * the name already being edited.
     */
    private var editMode = false

    /**
     * Pod Related Variables
     */
    private var node: Node? = null // set once the node has been loaded
    /**
     * Null when the layout has no ripple view; hasLedFlashing uses that to decide whether LED mode
     * requests are sent.
     */
    private var ledFlashingRipple: RippleBackground? = null
    private var ledFlashingCircle: ImageView? = null
    /**
     * Set in onViewCreated; shown only while the name is being edited.
     */
    private var podNameUnderline: View? = null

    private val ARG_EDIT_BOOL = "ARG_EDIT_BOOL"
    private val hardwareDialogTag = "HARDWARE_DIALOG"
    private val resetPodWarningTag = "RESET_POD_WARNING_DIALOG"

    /**
     * Resolved on first use through getNavArgs; the node id read from it drives loading, renaming
     * and alert refreshes.
     */
    private val navArgsLazy = navArgs<NodeDetailsFragmentArgs>()
    /**
     * A var because a disposed CompositeDisposable cannot accept new subscriptions; onResume swaps
     * in a fresh one after onPause disposes it.
     */
    private var disposables = CompositeDisposable()
    private val layoutRes = R.layout.fragment_pod_details

    /**
     * Makes setupMenu bind the bottom sheet menu only once per resume; onResume clears it so the
     * next onNodeLoaded binds it again.
     */
    private var menuSetUp = false

    /**
     * These getters look the view up again on every access through requireView, so they throw if
     * used before onCreateView returns or after the view is destroyed.
     */
    private val collapsingToolbar: CollapsingToolbarLayout
        get() = requireView().findViewById(R.id.collapsingToolbarPodDetails)

    private val connectedDevicesHeader: TextView
        get() = requireView().findViewById(R.id.connected_devices_header)

    private val recyclerWithAppBar: RecyclerWithAppBarNotification
        get() = requireView().findViewById(R.id.deviceListRecyclerView)

    private val healthStatusButton: MaterialButton
        get() = requireView().findViewById(R.id.healthStatusButton)

    private val leafToRootView: LeafToRootView
        get() = requireView().findViewById(R.id.leafToRootView)

    private val linkSamsungAccountTextView: TextView
        get() = requireView().findViewById(R.id.linkSamsungAccountTextView)

    private val nestedScrollView: NestedScrollView
        get() = requireView().findViewById(R.id.nestedScrollView)

    private val noDeviceDataLayout: View
        get() = requireView().findViewById(R.id.noDeviceDataLayout)

    private val coordinatorLayout: View
        get() = requireView().findViewById(R.id.CoordinatorLayout_nodeDetails)

    private val podDetailsLayout: View
        get() = requireView().findViewById(R.id.podDetailsLayout)

    /**
     * Nullable because findViewById returns null when the inflated layout has no such view.
     */
    private val podImageView: ImageView?
        get() = requireView().findViewById(R.id.ImageView_pod)

    private val podNameEditText: EditText
        get() = requireView().findViewById(R.id.podNameEditText)

    private val podRelationsLayout: View
        get() = requireView().findViewById(R.id.podRelationsLayout)

    private val podView: PodView
        get() = requireView().findViewById(R.id.PodView_plume)

    private val smartThingsImageView: ImageView
        get() = requireView().findViewById(R.id.smartThingsImageView)

    private val smartThingsIoTButton: MaterialButton
        get() = requireView().findViewById(R.id.smartThingsIoTButton)

    private val stIoTLayout: LinearLayout
        get() = requireView().findViewById(R.id.stIoTLayout)

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    override fun getLayout() = layoutRes

    override fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

    /**
     * The menu is chosen by precedence: a node that counts as SmartThings gets the SmartThings
     * menu even if it is also a home hub, and anything else gets the default pod menu.
     */
    private fun setupMenu(node: Node) {
        if (menuSetUp) return
        menuSetUp = true

        val res = when {
            appConfig.isSmartThingsNode(node) -> R.menu.pod_details_smartthings
            appConfig.isHomeHubNode(node) -> R.menu.pod_details_homehub
            else -> R.menu.pod_details
        }

        // Each handled item returns true so the selection is consumed; rename runs locally and the
        // other actions go to the presenter.
        bottomSheetMenu(toolbar, res = res) { item ->
            when (item.itemId) {
                R.id.edit_nickname -> {
                    startRename()
                    true
                }
                R.id.locate_and_name_pod -> {
                    presenter.onLocateClicked()
                    true
                }
                R.id.view_hardware_info -> {
                    presenter.onHardwareInfoClicked()
                    true
                }
                R.id.delete_pod -> {
                    presenter.onDeleteClicked()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Only needed on the pre-M scroll path in onNodeLoaded.
     */
    private fun getAppBarLayout(): AppBarLayout = requireView().findViewById(R.id.appBarLayout_podDetails)

    /**
     * The badge menu item is handed to the alert sheet, which refreshes it in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.alert_badge, menu)
        alertSheetView.setAlertBadge(menu.findItem(R.id.alert_badge))
    }

    /**
     * Refreshes the alert count before the menu is drawn, and forces the badge visible whenever
     * the item exists.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        alertSheetView.updateBadge()
        val alertBadge = menu.findItem(R.id.alert_badge)
        alertBadge?.isVisible = true
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Called when the primary button of an alert card is clicked.
     *
     * @param card {@link AlertCard} clicked
     */
    private fun onPrimaryButtonClick(card: AlertCard) {
        // Node alerts open the troubleshooting screen for that card; a SmartThings card closes the
        // sheet first and then navigates to account linking. Other card types do nothing.
        when (card) {
            is NodeAlertCard -> {
                PodTroubleshootingActivity.start(context, card)
            }
            is SmartThingsAccountCard -> {
                alertSheetView.dismiss()
                findNavController().navigate(R.id.linkSamsungAccount)
            }
        }
    }

    /**
     * Called when the secondary button of an alert card is clicked.
     *
     * @param card {@link AlertCard} clicked
     */
    private fun onSecondaryButtonClick(card: AlertCard) {
        if (card is SmartThingsAccountCard) {
            showBottomSheet(null, "Not implemented yet!")
        }
    }

    /**
     * Logs the error and shows it to the user.
     *
     * @param throwable error to log and show
     */
    private fun showError(throwable: Throwable) {
        // Every error is logged; a ConnectionException shows the fixed no-internet string, and
        // anything else shows its raw message, which may be null.
        Logger.error(throwable)
        when (throwable) {
            is ConnectionException -> showBottomSheet(R.string.no_internet, null)
            else -> showBottomSheet(null, throwable.message)
        }
    }

    /**
     * Swaps the pod view for the static image; only a gateway gets the gateway drawable, otherwise
     * the image keeps whatever icon was set earlier.
     */
    override fun setGatewayState(isGateway: Boolean) {
        ViewUtils.hide(podView)
        ViewUtils.show(smartThingsImageView)
        if (isGateway) {
            smartThingsImageView.setImageResource(R.drawable.ic_residential_gateway)
        }
        // hideLeafToRootAnimation only asks the presenter to refresh the leaf to root data.
        hideLeafToRootAnimation()
    }

    override fun resetLeafToRoot() {
        leafToRootView.reset()
    }

    override fun showConnectionError() {
        snackbarProvider.showNoConnection(context, view)
    }

    /**
     * Called when the snooze button of an alert card is clicked.
     *
     * @param card {@link AlertCard} clicked
     */
    private fun onSnoozeButtonClick(card: AlertCard) {
        alertSheetView.show(card)
    }

    override fun hideLoading() {
        checkEditAccess(requireContext())
    }

    /**
     * The dialog gets flags for a SmartThings hub model and for Ethernet backhaul; the node is
     * reset only when the dialog's listener fires.
     */
    override fun showResetDialog(node: Node) {
        val isSmartThingsHub = node.model == Node.Model.SMART_THINGS_HUB
        val isEthernet = node.backhaulType == Node.BackhaulType.ETHERNET
        val dialog = ResetPodsDialogFragment.newInstance(isSmartThingsHub, isEthernet, node.id, node.name)
        dialog.setListener { presenter.resetNode(node) }
        dialog.show(childFragmentManager, resetPodWarningTag)
    }

    /**
     * Register a network change receiver so we know when we navigate from offline to online state.
     */
    private fun registerNetworkReceiver() {
        // Create an IntentFilter and add the CONNECTION_CHANGE_ACTION action
        val intentFilter = IntentFilter()
        // Listens for the platform connectivity change broadcast, which is handled by the receiver
        // built in onConnectionLost.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Add the broadcast receiver to listen for network change events
        try {
            // A null context skips registration; an IllegalArgumentException from registration is
            // logged instead of crashing.
            context?.registerReceiver(broadcastReceiver, intentFilter)
        } catch (e: IllegalArgumentException) {
            ErrorLogger.logError(e, "Broadcast receiver error")
        }
    }

    /**
     * Applies or leaves rename mode across the hero icon, LED mode, keyboard, underline, ripple
     * and health button. The showToast default is computed at call time and is false only for an
     * HH3K node, which skips the ripple views. Nothing happens until a node has loaded, because of
     * the early return below.
     */
    private fun setEditState(
            editMode: Boolean,
            podNameEditText: EditText,
            healthStatusButton: View,
            showToast: Boolean = node?.model != Node.Model.HH3K
    ) {
        val node = this.node ?: return

        // The residential gateway image takes precedence over edit mode; for example, a gateway in
        // edit mode still gets the thin gateway drawable.
        if (partnerPrefs.showsKingHero(node)) {
            val drawableId =
                    when {
                        node.isResidentialGateway -> R.drawable.ic_residential_gateway_thin
                        editMode -> R.drawable.pod_hero_king_rename
                        else -> R.drawable.pod_hero_king
                    }

            setDeviceIcon(drawableId)
        }

        // Entering edit mode sends LOCATE to the node's LED and leaving it sends NORMAL, but only
        // when the layout has the ripple view.
        if (hasLedFlashing()) {
            if (editMode) {
                putLedMode(LedMode.Mode.LOCATE)
            } else {
                putLedMode(LedMode.Mode.NORMAL)
            }
        }

        // Show keyboard if edit mode; hide keyboard if not
        val v = ViewUtils.setFocused(podNameEditText, editMode)
        // The keyboard is shown or hidden on the view that setFocused returns, so focus and
        // keyboard change together.
        KeyboardHelper.setKeyboardVisible(v, editMode)

        // Put cursor in the right position
        podNameEditText.setSelection(podNameEditText.text.length)
        // The underline is visible only while editing.
        podNameUnderline?.let { ViewUtils.setVisibleOf(it, editMode) }

        // The ripple circle is shown and animated only while editing, and its animation stops when
        // editing ends.
        if (showToast) {
            ledFlashingCircle?.let { ViewUtils.setVisibleOf(it, editMode) }
            ledFlashingRipple?.let { ViewUtils.setVisibleOf(it, editMode) }

            if (editMode) {
                ledFlashingRipple?.startRippleAnimation()
            } else {
                ledFlashingRipple?.stopRippleAnimation()
            }
        }

        // The health status button fades in when editing starts and fades out when it ends.
        if (editMode) {
            ViewUtils.fadeIn(healthStatusButton)
        } else {
            ViewUtils.fadeOut(healthStatusButton)
        }
    }

    /**
     * The node id comes from the navigation arguments, not from node, so this works before the
     * node loads. On success the user sees the updated sheet and the shown node takes the name.
     */
    private fun submitPodName() {
        analytics.trackEvent("Personalize - Pod Renamed Submit")
        val podName = podNameEditText.text.toString()
        val nodeId = getNavArgs().nodeId
        // The request is scoped by the signed-in customer and location ids, and the new name is
        // wrapped in PutPodRequest.
        val request = customerApi.putPodName(
                appPrefs.getCustomerId(),
                appPrefs.locationId,
                nodeId,
                PutPodRequest(podName)
        )

        // On success the local nickname is updated first, so isNicknameChanged then compares
        // against the new name; any failure goes through showError.
        disposables.subscribeSingle(
                request,
                { node?.nickname = podName; showBottomSheet(R.string.updated, null) },
                { showError(it) }
        )
    }

    /**
     * Shows the node as offline.
     */
    private fun showOfflineState() {
        // Hide the relations layout.
        ViewUtils.hide(podRelationsLayout)

        // Set background to gray
        val views = listOf(toolbar, nestedScrollView, collapsingToolbar, coordinatorLayout)
        // All four containers get the same offline colour, so the whole screen turns gray and not
        // only the scroll area.
        for (view in views) {
            view.setBackgroundColor(resourceProvider.color(R.color.device_offline_gb))
        }
    }

    /**
     * The toolbar menu or the delete item may be absent, and in either case nothing changes.
     */
    override fun hideDeleteMenuItem() {
        val menu = toolbar.menu
        if (menu != null) {
            val menuItem = menu.findItem(R.id.delete_pod)
            if (menuItem != null) {
                menuItem.isVisible = false
            }
        }
    }

    /**
     * The confirmation is shown before navigating up, using the deleted node's name in the
     * message.
     */
    override fun onNodeDeleted(node: Node) {
        showBottomSheet(null, resourceProvider.formatString(R.string.node_deleted_message, node.name.toString()))
        findNavController().navigateUp()
    }

    /**
     * The node is mapped to its UI model before the hardware dialog is built; the tag is the one
     * stored in hardwareDialogTag.
     */
    override fun showHardwareInfo(podDetails: Node) {
        HardwareInfoDialogFragment.newInstance(nodePresentationToUiMapper.toUi(podDetails))
                .show(childFragmentManager, hardwareDialogTag)
    }

    override fun showSmartThingsCard() {
        alertSheetView.addCard(SmartThingsAccountCard())
    }

    /**
     * Only SmartThings nodes get the hub-specific delete title; other nodes keep the title from
     * the menu resource.
     */
    private fun updateDeleteMenuTitle(node: Node) {
        if (appConfig.isSmartThingsNode(node)) {
            val menu = toolbar.menu

            if (menu != null) {
                val menuItem = menu.findItem(R.id.delete_pod)
                menuItem?.setTitle(R.string.delete_smartthings_hub)
            }
        }
    }

    /**
     * allValid toggles between the list with its header and the empty layout. When it is false,
     * the adapter is left untouched and the default lists are unused; for example,
     * showEmptyDevices hides the header and list and shows noDeviceDataLayout.
     */
    private fun updateDeviceList(allValid: Boolean, devices: List<DeviceUiModel> = emptyList(), people: List<PersonUiModel> = emptyList(), isEthernetBacked: Boolean = false) {

        ViewUtils.setVisibleOf(connectedDevicesHeader, allValid)
        ViewUtils.setVisibleOf(recyclerWithAppBar, allValid)
        ViewUtils.setVisibleOf(noDeviceDataLayout, !allValid)

        if (allValid) {
            deviceListAdapter?.update(devices, people, isEthernetBacked)
            // Triggers a full rebind after the adapter's data is replaced.
            deviceListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Looks up the same ImageView_pod view as podImageView and tolerates it being absent.
     */
    private fun setDeviceIcon(drawableResId: Int) {
        // Set the pod's hero image
        val icon = requireView().findViewById<ImageView>(R.id.ImageView_pod)
        icon?.setImageResource(drawableResId)
    }

    /**
     * Routes the alert sheet's four streams into the current disposables. Each stream's error
     * handler shows the error's message. This must run after onResume has replaced a disposed
     * container, or the new subscriptions would not be kept.
     */
    private fun subscribeToAlerts() {
        with(disposables) {
            subscribeClick(alertSheetView.primaryButton, this@NodeDetailsFragment::onPrimaryButtonClick) {
                showBottomSheet(message = it.localizedMessage)
            }
            subscribeClick(alertSheetView.secondaryButton, this@NodeDetailsFragment::onSecondaryButtonClick) {
                showBottomSheet(message = it.localizedMessage)
            }
            subscribeClick(alertSheetView.snoozeButton, this@NodeDetailsFragment::onSnoozeButtonClick) {
                showBottomSheet(message = it.localizedMessage)
            }
            subscribeClick(alertSheetView.nodeUpdate, this@NodeDetailsFragment::onNodeUpdateEvent) {
                showBottomSheet(message = it.localizedMessage)
            }
        }
    }

    /**
     * The presenter is updated before the local node is replaced, and later edits and clicks read
     * that new node.
     */
    private fun onNodeUpdateEvent(node: Node) {
        presenter.updateNode(node)
        this.node = node
    }

    /**
     * Binds a freshly loaded node. this.node is stored before bindPodName because the setEditState
     * calls inside it return early while node is null. Click listeners are rebound on every load,
     * and setOnClickListener replaces earlier ones, so repeated loads do not stack handlers.
     */
    override fun onNodeLoaded(node: Node) {
        setupMenu(node)
        updateDeleteMenuTitle(node)

        this.node = node

        dismissNoConnectionSnackbar()

        // Forward scroll changes to the presenter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                presenter.onScrollChanged(scrollY, podNameEditText.top, podNameEditText.bottom, podNameEditText.height)
            })
        } else {
            recyclerWithAppBar.setAppBarOffsetListener(getAppBarLayout()) { appBarLayout, offset ->
                presenter.onAppBarOffsetChanged(offset, appBarLayout.totalScrollRange)
            }
        }

        // If node is a gateway, do not display health status
        if (node.isGateway) {
            // Gateways hide both the health button and the info icon.
            ViewUtils.hide(healthStatusButton)
            ViewUtils.hide(deviceIconImageView)
        } else {
            // Bind pod's health
            bindHealthStatus(healthStatusButton, node.health)
        }

        // Bind pod's name
        bindPodName(node.name.toString(), podNameEditText, healthStatusButton, appPrefs, editMode)

        // Which image shows the node icon depends on the SmartThings flag, matching the view that
        // setGatewayState makes visible.
        if (!appPrefs.isSmartThingsEnabled) {
            podImageView?.setImageResource(NodeIconMapper.iconOf(node, partnerPrefs.showsKingHero(node), false))
        } else {
            smartThingsImageView.setImageResource(NodeIconMapper.iconOf(node, partnerPrefs.showsKingHero(node), false))
        }

        // Show when the node was last connected if it is disconnected
        if (node.connectionState == SummaryResponse.ConnectionState.DISCONNECTED) {
            // For a disconnected node, the health label is replaced by a last-connected time with
            // a transparent stroke, but only when a change timestamp is present; without one, the
            // health text bound above stays.
            showOfflineState()

            val connectionStateChangeAt = node.connectionStateChangeAt
            if (connectionStateChangeAt != null) {
                val lastConnectedInfo = getString(
                        R.string.last_connected_x,
                        TimeLabelFormatter.formatRelative(connectionStateChangeAt.time, true)
                )
                val button = healthStatusButton
                button.strokeColor = ContextCompat.getColorStateList(button.context, android.R.color.transparent)
                button.text = lastConnectedInfo
            }
        }

        // bind empty (connected devices) state
        bindEmptyState(node)

        // The alert sheet takes its cards from the loaded node.
        alertSheetView.setAlerts(node)

        hideLeafToRootAnimation()

        bindClickListeners()
    }

    override fun showLeafToRootAnimation() {
        leafToRootView.showAnimation()
    }

    /**
     * The view is rebound and shown only when the path differs from what is already displayed, so
     * repeated refreshes with the same data cause no redraw.
     */
    override fun showLeafToRoot(leafToRootArrayList: List<LeafToRoot>, link: String) {
        if (leafToRootView.isDifferent(leafToRootArrayList)) {
            leafToRootView.setData(leafToRootArrayList, link)
            ViewUtils.show(leafToRootView)
        }
    }

    override fun hideLeafToRoot() {
        leafToRootView.hide()
    }

    private fun hideLeafToRootAnimation() {
        presenter.refreshLeafToRoot()
    }

    /**
     * Shows the IoT layout, whose button opens the external app by its package name through
     * AppLauncher.
     */
    override fun onNoDeviceOrLeaf() {
        ViewUtils.show(stIoTLayout)
        smartThingsIoTButton.setOnClickListener {
            AppLauncher.openApp(activity, "com.samsung.android.oneconnect")
        }
    }

    /**
     * devices must not be null here, because the non-null assertion throws on null; toList hands
     * the adapter a separate list.
     */
    override fun onDevicesLoaded(devices: List<DeviceUiModel>?, people: List<PersonUiModel>, isEthernetBacked: Boolean) {
        updateDeviceList(true, devices!!.toList(), people, isEthernetBacked)
    }

    override fun showEmptyDevices() {
        updateDeviceList(false)
    }

    /**
     * Full opacity uses the resource colour as is; any other alpha, such as 0.5, is applied to
     * that colour through ColorHelper.
     */
    override fun setToolbarTitleColor(colorRes: Int, alpha: Float) {
        if (alpha == 1.0f) {
            toolbar.setTitleTextColor(resourceProvider.color(colorRes))
        } else {
            toolbar.setTitleTextColor(ColorHelper.withAlpha(resourceProvider.color(colorRes), alpha))
        }
    }

    override fun hideRelations() {
        ViewUtils.hide(podRelationsLayout)
    }

    override fun dismissAlertSheet() {
        alertSheetView.hide()
    }

    /**
     * The click listener is set even when the view is being hidden, so it is ready whenever the
     * view is shown again.
     */
    override fun setLinkSamsungAccountVisible(visible: Boolean) {
        val view = linkSamsungAccountTextView
        view.setOnClickListener {
            findNavController().navigate(R.id.linkSamsungAccount)
        }
        ViewUtils.setVisibleOf(view, visible)
    }

    /**
     * Any earlier receiver is unregistered first, so only one is active at a time. The new
     * receiver acts on the first broadcast that finds a network: it unregisters itself, dismisses
     * the snackbar, clears the field and reloads the node.
     */
    override fun onConnectionLost() {
        broadcastReceiver?.let {
            try {
                context?.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                ErrorLogger.logError(e, "Broadcast receiver error")
            }
        }
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (NetworkHelper.isAnyNetworkAvailable(context)) {
                    try {
                        context.unregisterReceiver(broadcastReceiver)
                    } catch (e: IllegalArgumentException) {
                        ErrorLogger.logError(e, "Broadcast receiver error")
                    }
                    noConnectionSnackbar?.dismiss()
                    broadcastReceiver = null
                    // The node id from the navigation arguments must be present, because the
                    // non-null assertion throws without it.
                    presenter.loadNode(getNavArgs().nodeId!!, resourceProvider.string(R.string.band_label))
                }
            }
        }
        registerNetworkReceiver()
        // The retrying snackbar is shown only while the fragment is attached and visible;
        // otherwise only the receiver waits for the network.
        if (!isDetached && !isHidden) {
            val snackbar = snackbarProvider.make(
                    requireActivity().applicationContext,
                    toolbar,
                    R.string.no_connection_retrying,
                    Snackbar.LENGTH_INDEFINITE
            )
            noConnectionSnackbar = snackbar
            snackbar?.show()
        }
    }

    /**
     * Guests are stopped by withEditAccess before the naming screen opens.
     */
    override fun openPodNaming() {
        withEditAccess(requireContext(), appPrefs.isGuest) {
            PodNamingActivity.start(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would not be called and the alert badge would never
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Taken from the host activity here, before any menu or lifecycle callback that uses it.
        alertSheetView = hostActivity().alertSheetView
    }

    /**
     * Routes the views registered in bindClickListeners. The relations layout opens only when the
     * leaf to root view holds more than 2 entries, so a size of 2 does nothing. Tapping the
     * details layout cancels renaming. The health button shows a static hint for SmartThings nodes
     * and the delegate's view for all others.
     */
    override fun onClick(view: View?) {
        if (view == podNameEditText) {
            startRename()
        } else if (view == smartThingsImageView) {
            startRename()
        } else if (view == podRelationsLayout) {
            if (leafToRootView.size > 2) {
                presenter.onRelationsClicked()
            }
        } else if (view == podDetailsLayout) {
            // Hide rename field
            setEditState(false, podNameEditText, healthStatusButton)
            analytics.trackEvent("Personalize - Pod Rename Cancel")
        } else if (view == healthStatusButton) {
            val node = this.node
            if (node != null && appConfig.isSmartThingsNode(node)) {
                val healthLevelHint = View.inflate(context, R.layout.dialog_smartthings_health_level_desc, null)
                showInfoBottomSheet(healthLevelHint)
                return
            }
            // Display health status info dialog
            showInfoBottomSheet(delegate.createHealthInfoView(context))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Defaults to false when the argument is missing.
        editMode = getExtra(ARG_EDIT_BOOL, arguments, false)

        // Bind led flashing
        bindLedViews(view.rootView)

        //set resources for the icon image
        deviceIconImageView = view.findViewById(R.id.deviceIconImageView)

        try {
            // getIdentifier looks the drawable up by name at runtime; if the lookup or setting the
            // image throws, the icon is hidden instead.
            val identifier = resources.getIdentifier("ic_icon_info", "drawable", requireActivity().packageName)
            deviceIconImageView.visibility = View.VISIBLE
            deviceIconImageView.setImageResource(identifier)

        } catch (e: Exception) {
            deviceIconImageView.visibility = View.GONE
        }

        // The node load starts here with the node id from the navigation arguments, which must be
        // present, and the band label used by the presenter.
        presenter.loadNode(getNavArgs().nodeId!!, resourceProvider.string(R.string.band_label))
        analytics.trackScreen("Network", "Network - Pod Details")

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared cache singleton when this fragment is destroyed.
        CacheManager.getInstance().clear()
    }

    /**
     * Public entry for renaming; guests are blocked by withEditAccess, and the analytics event is
     * tracked only when editing actually starts.
     */
    fun startRename() {
        withEditAccess(requireContext(), appPrefs.isGuest) {
            setEditState(true, podNameEditText, healthStatusButton)
            analytics.trackEvent("Personalize - Pod Rename")
        }
    }

    /**
     * Called through the Otto bus when node alerts arrive; the serial ids and this screen's node
     * id go to the presenter.
     */
    @Subscribe
    fun onNodeAlert(e: NodeAlertEvent) {
        presenter.onNodeAlerts(e.podSerialList.ids, getNavArgs().nodeId!!, getString(R.string.band_label))
    }

    /**
     * Undoes what onResume set up: alert state, PubNub channels, Rx subscriptions and the
     * connectivity receiver. Non-guests then leave edit mode, which also sends the NORMAL LED
     * mode.
     */
    override fun onPause() {
        super.onPause()

        // Cleanup alert resources
        alertSheetView.reset()

        // Unsubscribe to pubnub channels
        pubNub.unsubscribe(arrayOf(".nodeAlerts", ".alerts"))

        // Stop listeners for Rx & Listeners
        disposables.dispose()

        // Stop the ability to receive broadcasts
        broadcastReceiver?.let {
            try {
                context?.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                ErrorLogger.logError(e, "Broadcast receiver error")
            }
        }

        // If not a guest user, set edit mode to false
        if (!appPrefs.isGuest) {
            setEditState(false, podNameEditText, healthStatusButton)
        }
    }

    /**
     * The disposables are replaced before subscribeToAlerts, because subscriptions added to a
     * disposed container would be dropped at once.
     */
    override fun onResume() {
        super.onResume()

        alertSheetView.reset()

        // Subscribe back to pubnub channels
        pubNub.subscribe(arrayOf(".nodeAlerts", ".alerts"))

        // Reset RX & Listeners
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        subscribeToAlerts()

        // Flag that the menu needs to be re-bound
        menuSetUp = false
    }

    override fun onStart() {
        super.onStart()
        // The presenter can call view methods only between this attach and the detach in onStop.
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaches before super.onStop so no presenter callback reaches a stopping view.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before onDevicesLoaded arrives.
        setupRecyclerView()

        val underline = requireView().findViewById<View>(R.id.ImageView_podNameUnderline)
        setPodNameUnderline(underline)

        // bindPodName makes the same keyboard or rename choice again once a node has loaded.
        if (!editMode) {
            hideKeyboard()
        } else {
            startRename()
        }
    }

    /**
     * Uses the root view so the LED views are found anywhere in the inflated hierarchy.
     */
    private fun bindLedViews(view: View) {
        ledFlashingRipple = view.findViewById(R.id.led_flashing_ripple)
        ledFlashingCircle = view.findViewById(R.id.led_flashing_circle)
    }

    /**
     * Sets the empty-state text from the node's kind and connection state. The image and divider
     * are reset to visible first, so a node that comes back online after being shown offline gets
     * them back.
     */
    private fun bindEmptyState(node: Node) {
        // Obtain the views from the layout
        val noDeviceConnectedDescription = noDeviceDataLayout.findViewById<TextView>(R.id.TextView_label)
        val noDeviceSubtext = noDeviceDataLayout.findViewById<TextView>(R.id.TextView_typical)
        val noDeviceImageView = noDeviceDataLayout.findViewById<ImageView>(R.id.ImageView_noDevice)
        val noDeviceDividerView = noDeviceDataLayout.findViewById<View>(R.id.divider_line_pod_empty_state)

        // Set visibility to ensure consistent state
        noDeviceImageView?.visibility = View.VISIBLE
        noDeviceDividerView?.visibility = View.VISIBLE

        // Update strings based on the node type and connection state
        val isSmartThings = appConfig.isSmartThingsNode(node)
        val connectionStatus = node.connectionState
        if (connectionStatus == SummaryResponse.ConnectionState.DISCONNECTED) {
            // An offline node gets hub or pod wording depending on whether it is a SmartThings
            // node.
            noDeviceConnectedDescription?.setText(if (isSmartThings) R.string.this_hub_is_offline else R.string.this_pod_is_offline)
            noDeviceSubtext?.setText(if (isSmartThings) R.string.this_hub_is_either_unplugged else R.string.this_pod_is_either_unplugged)

            // Hide the noDevice icon and view
            noDeviceImageView?.visibility = View.GONE
            noDeviceDividerView?.visibility = View.GONE
        } else {  // Connected node
            // Connected SmartThings hubs use the partner_name string; other nodes take
            // partner-specific strings, with the partner name from PartnerPrefs.
            if (isSmartThings) {
                noDeviceConnectedDescription?.text = getString(R.string.no_devices_at_this_hub)
                noDeviceSubtext?.text = getString(R.string.no_connected_devices_text_smartthings, getString(R.string.partner_name))
            } else {
                noDeviceConnectedDescription?.text = resourceProvider.partnerString(R.string.no_devices_at_this_pod,
                        R.string.empty_string, R.string.no_devices_at_this_pod)
                noDeviceSubtext?.text = resourceProvider.partnerString(R.string.no_connected_devices_text,
                        R.string.no_connected_devices_text_business, R.string.no_connected_devices_text_mts,
                        partnerPrefs.getPartnerName())
            }
        }
    }

    private fun bindPodName(podNameString: String, podNameEditText: EditText, healthStatusButton: View,
                            account: AccountSession, editMode: Boolean) {

        // Only IME_ACTION_DONE is consumed, by returning true. Other actions fall through to
        // default handling. An empty or unchanged name puts the pod's current name back and
        // sends nothing.
        podNameEditText.setOnEditorActionListener { _, actionId, _ ->
            // Handles keyboard enter button
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only a non-empty name that differs from the current nickname is sent to the
                // server.
                if (isNicknameChanged(podNameEditText)) {
                    submitPodName()
                } else {     // Empty or unchanged input restores the name
                    podNameEditText.setText(node?.name ?: podNameString)
                }

                // Edit mode is false
                setEditState(false, podNameEditText, healthStatusButton as MaterialButton)
            }

            actionId == EditorInfo.IME_ACTION_DONE
        }

        // Set pod nick name
        podNameEditText.setText(podNameString)

        // A non-guest that did not open in edit mode starts with the name field read-only.
        if (!account.isGuest && !editMode) {
            setEditState(false, podNameEditText, healthStatusButton as MaterialButton)
        }

        // Clicking the name starts editing when the account may edit
        podNameEditText.setOnClickListener {
            val context = requireContext()
            if (checkEditAccess(context, account.isGuest)) {
                // Edit mode is true
                setEditState(true, podNameEditText, healthStatusButton)
            }
        }

        // Repeats the open-time choice now that the node is set, so a screen opened in edit mode
        // really enters rename.
        if (!editMode) {
            hideKeyboard()
        } else {
            startRename()
        }

    }

    /**
     * Sends the five listed views to onClick and connects the leaf to root and pod image
     * listeners; it is called on every node load.
     */
    private fun bindClickListeners() {
        with(listOf<View?>(podNameEditText, smartThingsImageView, podRelationsLayout, podDetailsLayout, healthStatusButton)) {
            forEach { it?.setOnClickListener(this@NodeDetailsFragment) }
        }

        // Expansion changes of the leaf to root view are passed to the presenter.
        leafToRootView.setonLayoutExpansionChangeListener {
            presenter.onLeafToRootExpansionChanged(it)
        }

        // Tapping a device in the leaf to root path opens that device's details by id.
        leafToRootView.setOnChildItemClickListener { _, deviceId ->
            navigate(MainGraphDirections.actionDeviceDetails(deviceId = deviceId))
        }

        podImageView?.setOnClickListener {
            startRename()
        }

        // When focus leaves the name field, hide the keyboard; the name is sent by the done action
        podNameEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                KeyboardHelper.hideKeyboard(v)
            }
        }
    }

    private fun bindHealthStatus(healthStatusButton: MaterialButton, health: Health?) {
        // A missing health value is shown as NOT_CONNECTED, which also picks its text, colour and
        // stroke.
        val healthStatus: Health.Status = health?.status ?: Health.Status.NOT_CONNECTED

        healthStatusButton.text = resourceProvider.string(HealthStatusStyle.textOf(healthStatus))
        healthStatusButton.setTextColor(resourceProvider.color(HealthStatusStyle.colorOf(healthStatus)))
        applyHealthStyle(healthStatusButton, healthStatus)
    }

    private fun getNavArgs() = navArgsLazy.value

    /**
     * Check whether the entered pod nickname is non-empty and differs from the current one
     *
     * @return True if changed, false if not changed
     */
    private fun isNicknameChanged(podNameEditText: EditText): Boolean {
        // Compares with the nickname, not the display name. For example, with a null nickname,
        // "Office" counts as changed and an empty field never does.
        val podNickname = podNameEditText.text.toString()

        return podNickname.isNotEmpty() && podNickname != node?.nickname
    }

    /**
     * Sets up the device list adapter, its divider and click listeners
     */
    private fun setupRecyclerView() {
        // The adapter enables profile features only when the partner has profiles enabled and the
        // user is not a guest.
        deviceListAdapter = DeviceListAdapter(
                requireActivity(),
                userImageProcessor,
                partnerPrefs.isProfilesEnabled && !appPrefs.isGuest,
                appPrefs,
                deviceStatusIconResolver
        )

        recyclerWithAppBar.setAdapter(deviceListAdapter)
        recyclerWithAppBar.addItemDecoration(
                DividerDecorator.Builder(context)
                        .height(DensityUtils.dpToPx(1f))
                        .colorRes(R.color.grey_light)
                        .hideLastDivider()
                        .build()
        )

        // Devices are opened by MAC address.
        deviceListAdapter?.setOnDeviceClickListener { device ->
            device.mac.let {
                navigate(NodeDetailsFragmentDirections.actionToDeviceDetails(it))
            }
        }

        // The person must not be null, because the non-null assertion throws otherwise.
        deviceListAdapter?.setOnPersonClickListener { person: PersonUiModel?, isGuest: Boolean ->
            navigate(NodeDetailsFragmentDirections.actionToPersonDetails(person!!.id, isGuest))
        }
    }

    private fun setPodNameUnderline(podNameUnderline: View) {
        this.podNameUnderline = podNameUnderline
    }

    /**
     * Fire-and-forget request on the io scheduler whose errors are only logged. It is called only
     * from setEditState after its null check, so node is set when it runs.
     */
    private fun putLedMode(mode: LedMode.Mode) {
        customerApi.putLedMode(appPrefs.getCustomerId(), appPrefs.locationId, node?.id, LedMode(mode))
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Logger.error(it) })
    }

    private fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(ViewUtils.clearFocus(podNameEditText))
    }

    private fun applyHealthStyle(healthStatusButton: MaterialButton, healthStatus: Health.Status) {
        // Padding is saved before the stroke change and restored after it, so the button keeps its
        // padding.
        val paddingStart = healthStatusButton.paddingLeft
        val paddingTop = healthStatusButton.paddingTop
        val paddingEnd = healthStatusButton.paddingRight
        val paddingBottom = healthStatusButton.paddingBottom

        healthStatusButton.strokeColor = ContextCompat.getColorStateList(
                healthStatusButton.context, HealthStatusStyle.strokeOf(healthStatus))

        healthStatusButton.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    private fun dismissNoConnectionSnackbar() {
        noConnectionSnackbar?.dismiss()
    }

    /**
     * True only when the layout supplied the ripple view.
     */
    private fun hasLedFlashing() = ledFlashingRipple != null

    private fun showInfoBottomSheet(view: View) {
        // Shows the given view in a bottom sheet hosted by the activity.
        bottomSheetProvider.show(activity, view)
    }
}
