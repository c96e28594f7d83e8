/*
 * Renders the node settings screen from NodeListViewState: the Wi-Fi name and passwords, the list
 * of nodes, a purchase section, a setup entry and the toolbar menu, using the basic or full layout
 * chosen by the navigation args. renderViewState branches on the Wi-Fi mode, hands the nullable
 * views to the WPA mode mapper, then renders nodes, purchase and setup, and hides node-related
 * parts whenever the mode is WPA3. User actions go to NodeListViewModel, to navigation directions,
 * to activities or to confirmation dialogs whose Rx results are held in the shared
 * CompositeDisposable. onResume subscribes to the location's topology channel, registers on AppBus
 * and listens to adapter clicks, and onPause undoes all three. Bus events such as node resets and
 * hardware-info requests are therefore handled only while the fragment is resumed.
 */
package com.zenlafen.plume.presentation.node.nodelist

import analytics.AnalyticsManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bus.AppBus
import com.galdenix.residential.ui.nodelist.PodPurchaseView
import com.galdenix.residential.ui.nodesettings.WifiPasswordView
import com.galdenix.residential.ui.wifinetwork.wpa3password.LimitedNetworkAccessView
import com.galdenix.residential.ui.wifinetwork.wpa3password.ShareDevicesView
import com.squareup.otto.Subscribe
import com.zenlafen.plume.data.model.entity.PasswordInvitationUiModel
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.fragments.ResetPodsDialogFragment
import com.zenlafen.plume.presentation.pod.PodNamingActivity
import com.zenlafen.plume.presentation.pod.PodTroubleshootingActivity
import com.zenlafen.plume.presentation.settings.EditWifiActivity
import com.zenlafen.plume.presentation.settings.advancedsettings.AdvancedSettingsActivity
import compat.ContextColors
import config.AppConfig
import decorations.DividerDecorator
import delegates.PodSettingsDelegate
import dialogs.DefaultDialogCommand
import extensions.hide
import extensions.navigate
import extensions.navigateUp
import extensions.obtainMainViewModel
import extensions.setOptionsMenu
import extensions.setVisible
import extensions.setupToolbar
import extensions.shareText
import extensions.show
import extensions.showSnackbar
import hardware.HardwareInfoDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.ErrorReporter
import mappers.DestinationMapper
import mappers.WpaModePresentationToUiModel
import mvi.DialogCommand
import nodes.NodeAdapter
import nodesettings.BaseFragment
import nodesettings.NodeListFragmentArgs
import nodesettings.NodeListFragmentDirections
import nodesettings.NodeListViewState
import nodesettings.NodeListViewState.WifiModeUi
import nodesettings.NodeListViewState.Zone
import permission.checkAccess
import providers.BottomSheetProvider
import providers.NodeResetEvent
import purchase.PodPurchaseType
import realtime.PubNubProvider
import snackbar.SnackbarProvider
import theme.getColorCompat
import uimappers.NodePresentationToUiMapper
import uimappers.PodPurchasePresentationToUiMapper
import util.ClipboardUtil
import util.TimeLabelFormatter
import wifipassword.WifiPasswordDirections

/**
 * Fragment whose view state and view model types are fixed by BaseFragment, which calls getLayout,
 * renderViewState and renderDialog.
 */
class NodeListFragment : BaseFragment<NodeListViewState, NodeListViewModel>() {

    /**
     * Source of the current location (role, id, name, time zone, flags) and of the feature flags
     * read throughout rendering and menu handling.
     */
    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Used to subscribe to and unsubscribe from the "<locationId>.topology" channel in onResume
     * and onPause.
     */
    @Inject
    lateinit var pubNub: PubNubProvider

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var customerRepository: CustomerRepository

    @Inject
    lateinit var wpaModePresentationToUiModel: WpaModePresentationToUiModel

    @Inject
    lateinit var podPurchasePresentationToUiMapper: PodPurchasePresentationToUiMapper

    /**
     * Supplies the toolbar title, which depends on the location's isSmartThings flag.
     */
    @Inject
    lateinit var podSettingsDelegate: PodSettingsDelegate

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var snackbarProvider: SnackbarProvider

    @Inject
    lateinit var bottomSheetProvider: BottomSheetProvider

    @Inject
    lateinit var nodePresentationToUiMapper: NodePresentationToUiMapper

    /**
     * Only isBasic is read, and it selects the layout in getLayout.
     */
    private val args by navArgs<NodeListFragmentArgs>()

    override val viewModel: NodeListViewModel by viewModels()

    /**
     * Resolved lazily, on the first dialog command that needs it.
     */
    private val mainViewModel by lazy {
        obtainMainViewModel()
    }

    /**
     * Holds dialog-result subscriptions, node-delete calls and the adapter click stream. It is
     * cleared in onPause, so each of these subscriptions lasts only until the next pause.
     */
    private val disposables = CompositeDisposable()

    /**
     * Lazy so that nodeMenuListener, declared below, is already initialised when the adapter is
     * first built in onViewCreated.
     */
    private val nodeAdapter: NodeAdapter by lazy { NodeAdapter(appConfig, nodeMenuListener) }

    /**
     * Handles the per-row popup menu. It returns true when an item is consumed and false for
     * unknown ids; the guarded branches return whatever checkAccess returns.
     */
    private val nodeMenuListener = object : NodeAdapter.NodeMenuListener {
        override fun onMenuItemSelected(item: MenuItem, node: Node, position: Int): Boolean {
            return when (item.itemId) {
                R.id.troubleshoot -> {
                    // Looks the node up again from the adapter by position instead of using the
                    // node parameter.
                    PodTroubleshootingActivity.start(context, nodeAdapter.getItem(position))
                    true
                }
                R.id.delete_pod -> {
                    // The reset dialog gets flags for the hub model and the Ethernet backhaul, so
                    // it can vary its warning, plus the node id and name.
                    requireContext().checkAccess(appConfig.location.role) {
                        val dialog = ResetPodsDialogFragment.newInstance(
                            node.model == Node.Model.SMART_THINGS_HUB,
                            node.backhaulType == Node.BackhaulType.ETHERNET,
                            node.id,
                            node.name
                        )
                        // On success, removes the row at the position captured when the menu was
                        // opened.
                        dialog.setListener { nodeAdapter.removeItem(position) }
                        dialog.show(parentFragmentManager, "DELETE_POD_WARNING_DIALOG")
                    }
                }
                R.id.rename_pod -> {
                    requireContext().checkAccess(appConfig.location.role) {
                        // The true flag separates a rename request from the plain row click in
                        // onResume, which omits it.
                        viewModel.checkBasicModeAndNavigate(node.id, true)
                    }
                }
                R.id.locate_and_name_pod -> {
                    requireContext().checkAccess(appConfig.location.role) {
                        PodNamingActivity.start(context)
                    }
                }
                R.id.view_hardware_info -> {
                    // Posted to AppBus and received by openPodHardwareInfo, but only while this
                    // fragment is registered between onResume and onPause.
                    AppBus.post(NodeAdapter.HardwareInfoEvent(node))
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Each view getter calls findViewById on every access and calls requireView, so it throws
     * before the view exists or after it is destroyed. A non-null getter also fails if the chosen
     * layout lacks the id.
     */
    val settingsDivider2View: View
        get() = requireView().findViewById(R.id.pod_settings_view_divider_2)

    val settingsDivider1View: View
        get() = requireView().findViewById(R.id.pod_settings_view_divider_1)

    private val ssidPasswordLabel: TextView
        get() = requireView().findViewById<View>(R.id.wifi_edit_ssid_password_label) as TextView

    val homePasswordValueView: TextView
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_home_password_value) as TextView

    val homePasswordOptionsView: View
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_home_password_options)

    val homePasswordShareView: View
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_home_password_share)

    val currentInternetOnlyGroupView: View
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_current_internet_only_password_group)

    val currentInternetOnlyPasswordOptionsView: View
        get() = requireView().findViewById(R.id.basic_wifi_password_current_internet_only_password_options)

    private val internetOnlyPasswordLabel: TextView
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_current_internet_only_password_label) as TextView

    val internetOnlyPasswordShareView: View
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_current_internet_only_password_share)

    private val internetOnlyExpirationView: TextView
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_current_internet_only_password_expiration) as TextView

    private val toolbar: Toolbar
        get() = requireView().findViewById<View>(R.id.pod_settings_toolbar) as Toolbar

    val internetOnlyPasswordGroupView: View
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_internet_only_password_group)

    private val newInternetOnlyGroupView: View
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_new_internet_only_password_group)

    private val newInternetOnlyLabel: TextView
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_new_internet_only_password_label) as TextView

    private val internetOnlyTitleView: View
        get() = requireView().findViewById<View>(R.id.basic_wifi_password_internet_only_password_title)

    private val setupLabel: TextView
        get() = requireView().findViewById<View>(R.id.pod_settings_setup_label) as TextView

    private val podPurchaseView: PodPurchaseView
        get() = requireView().findViewById<View>(R.id.pod_settings_pod_purchase_view) as PodPurchaseView

    private val podsListLabel: TextView
        get() = requireView().findViewById<View>(R.id.pod_settings_pods_list_label) as TextView

    /**
     * The nullable getters below return null when the current layout has no such id. Callers use
     * ?. so a missing view is simply skipped.
     */
    private val ssidLayout: View? get() = requireView().findViewById<View>(R.id.pod_settings_ssid_layout)

    private val guestWifiPasswordView: WifiPasswordView? get() = requireView().findViewById<WifiPasswordView>(R.id.pod_settings_wpa3_guest_wifi_password_view)

    private val homeWifiPasswordView: WifiPasswordView? get() = requireView().findViewById<WifiPasswordView>(R.id.pod_settings_wpa3_home_wifi_password_view)

    private val limitedNetworkDividerView: View? get() = requireView().findViewById<View>(R.id.pod_settings_limited_network_divider)

    private val limitedNetworkAccessView: LimitedNetworkAccessView? get() = requireView().findViewById<LimitedNetworkAccessView>(R.id.pod_settings_limited_network_access_view)

    private val shareDevicesView: ShareDevicesView? get() = requireView().findViewById<ShareDevicesView>(R.id.pod_settings_share_devices_view)

    private val devicesListView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.pod_settings_devices_list)

    private val wpa3DividerView: View? get() = requireView().findViewById<View>(R.id.pod_settings_wpa3_divider)

    private val shareDevicesDividerView: View? get() = requireView().findViewById<View>(R.id.pod_settings_share_devices_divider)

    /**
     * The basic layout is used when the navigation argument isBasic is true, the full layout
     * otherwise.
     */
    override fun getLayout() = if (args.isBasic) {
        R.layout.fragment_pod_settings_basic
    } else {
        R.layout.fragment_pod_settings
    }

    /**
     * Only DefaultDialogCommand is acted on; every other dialog command is ignored here.
     */
    override fun renderDialog(dialogCommand: DialogCommand) {
        if (dialogCommand == DefaultDialogCommand) {
            mainViewModel.showDefault()
        }
    }

    /**
     * Called for each new state. The mode-specific rendering runs first, then the WPA mode mapper,
     * nodes, purchase, setup and the toolbar items, so every part is recomputed each time.
     */
    override fun renderViewState(viewState: NodeListViewState) {
        // Password shows the home and internet-only passwords, and Ssid makes the label open the
        // SSID editor. Wpa3 fills the two password cards, and any other mode makes the label open
        // EditWifiActivity.
        when (val wifiModeUi = viewState.wifiMode) {
            is WifiModeUi.Password -> {
                renderHomePassword(wifiModeUi)
            }
            is WifiModeUi.Ssid -> {
                setSsidLabel(wifiModeUi.name)
            }
            is WifiModeUi.Wpa3 -> {
                renderWpa3Passwords(
                    wifiModeUi,
                    viewState.isLimitedNetworkAccessEnabled,
                    viewState.guestSsid,
                    viewState.guestPassword,
                    wifiModeUi.deviceCount,
                    viewState.guestDeviceCount
                )
            }
            else -> {
                renderSsid(wifiModeUi.name)
            }
        }
        // Runs on every render with views that may be null, depending on the layout, together with
        // the current WPA mode settings.
        wpaModePresentationToUiModel.toUi(viewState.wpaMode)
            .apply(viewState.wpaModeSettings, ssidLayout, guestWifiPasswordView, homeWifiPasswordView, wpa3DividerView, limitedNetworkAccessView, limitedNetworkDividerView, shareDevicesView, shareDevicesDividerView)
        renderNodes(viewState.wifiMode, viewState.nodes)
        renderPurchaseSection(viewState.wifiMode, viewState.podPurchase)
        renderSetupSection(viewState.wifiMode)
        // Recomputed on each render and, unlike the setup in onViewCreated, also hidden in WPA3
        // mode. For example, with the feature enabled and canDeletePods true, the item still
        // disappears once the mode becomes Wpa3.
        toolbar.menu.findItem(R.id.delete_all_pods)
            ?.apply { isVisible = appConfig.features.isDeleteAllPodsEnabled && appConfig.location.canDeletePods && viewState.wifiMode !is WifiModeUi.Wpa3 }
        // Node naming is offered only outside WPA3 mode.
        toolbar.menu.findItem(R.id.pod_naming_item)
            ?.apply { isVisible = viewState.wifiMode !is WifiModeUi.Wpa3 }
    }

    /**
     * Fills the home and guest password cards for WPA3 mode, then the limited-access switch and
     * the shared-devices list. Both cards attach the same password menu but with different
     * arguments.
     */
    private fun renderWpa3Passwords(
        wifiModeUi: WifiModeUi.Wpa3,
        isLimitedNetworkAccessEnabled: Boolean,
        guestSsid: String,
        guestPassword: String,
        deviceCount: Int,
        guestDeviceCount: Int
    ) {
        // May be null; the card shows an empty string in that case, while the share action
        // receives the null as is.
        val passwordValue = wifiModeUi.value.password.encryptionKey

        homeWifiPasswordView?.apply {
            show()
            val homeTitle = getString(R.string.wpa3_password_home_password_title)
            passwordTitle = homeTitle
            ssid = wifiModeUi.value.name
            // Tapping the home SSID goes straight to the view model, with no role check, unlike
            // onEditSsidClick.
            onSsidClicked = { viewModel.showSsidEditor() }
            password = passwordValue ?: ""
            this.deviceCount = deviceCount
            onWifiShareClicked = { pridaLorPassword(wifiModeUi.value.invitation, passwordValue) }
            // isWpa3 = true makes the Edit item open the WPA3 password editor.
            showMoreSettingsMenu(R.menu.wpa3_security_mode_password, createPasswordMenuListener(wifiModeUi.value.zone, wifiModeUi.value.password, isWpa3 = true))
        }

        guestWifiPasswordView?.apply {
            show()
            val guestTitle = getString(R.string.wpa3_password_guest_password_title)
            passwordTitle = guestTitle
            ssid = guestSsid
            // Passes the guest SSID and password from this render to the view model.
            onSsidClicked = { viewModel.updateGuestNetwork(guestSsid, guestPassword) }
            password = guestPassword
            // Sharing is turned off for the guest card, so no share callback is set.
            sharePassword = false
            this.deviceCount = guestDeviceCount
            // Passing guestSsid and guestPassword makes Copy copy the guest password and Edit open
            // the guest editor. If guestPassword is empty, both fall back to the home password key
            // and the regular editor.
            showMoreSettingsMenu(R.menu.wpa3_security_mode_password, createPasswordMenuListener(wifiModeUi.value.zone, wifiModeUi.value.password, guestSsid, guestPassword))
        }

        setLimitedNetworkState(isLimitedNetworkAccessEnabled)
        // The shared-devices list is reset to empty on every WPA3 render.
        shareDevicesView?.devices = emptyList()
    }

    /**
     * Shows the SSID and the home key, then wires the options and share actions for the home
     * password and the internet-only section.
     */
    private fun renderHomePassword(wifiModeUi: WifiModeUi.Password) {
        ssidPasswordLabel.text = wifiModeUi.value.name
        homePasswordValueView.text = wifiModeUi.value.password.encryptionKey
        ssidPasswordLabel.setOnClickListener { onEditWifiClick() }
        renderLastPassword(wifiModeUi.value.zone, wifiModeUi.value.password, wifiModeUi.value.invitation)
        // wifiModeUi.zone decides whether the internet-only section is shown, while
        // value.internetOnlyZone is the zone the password actions operate on.
        renderInternetOnlyPassword(wifiModeUi.zone, wifiModeUi.value.internetOnlyZone, wifiModeUi.value.internetPassword, wifiModeUi.value.internetOnlyInvitation)
    }

    private fun renderSsid(name: String) {
        ssidPasswordLabel.apply {
            text = name
            setOnClickListener { onEditNetworkClick() }
        }
    }

    private fun setSsidLabel(name: String) {
        ssidPasswordLabel.apply {
            text = name
            setOnClickListener { onEditSsidClick() }
        }
    }

    /**
     * The switch forwards changes to setGuestNetworkPurgatory through a method reference, and More
     * opens node details.
     */
    private fun setLimitedNetworkState(isLimitedNetworkAccessEnabled: Boolean) {
        limitedNetworkAccessView?.apply {
            switchChecked = isLimitedNetworkAccessEnabled
            checkChangeListener = viewModel::setGuestNetworkPurgatory
            onMoreClicked = { viewModel.navigateToNodeDetails() }
        }
    }

    /**
     * Public. The label and list are hidden in WPA3 mode, and the adapter is only updated when
     * they are visible, so a WPA3 render leaves the old rows in place.
     */
    fun renderNodes(wifiMode: WifiModeUi, nodes: List<Node>) {
        val visible = wifiMode !is WifiModeUi.Wpa3
        podsListLabel.setVisible(visible)
        devicesListView.setVisible(visible)
        if (visible) nodeAdapter.submit(nodes.toList())
        // Only the label text is changed here; its visibility is set in renderSetupSection.
        if (appConfig.location.isSmartThings) {
            setupLabel.setText(R.string.set_up_new_smartthings_hubs)
        }
    }

    /**
     * Visible shows the section and exactly one of its two groups: enabled shows the "new" group,
     * otherwise the "current" group is shown. Hidden hides all three groups.
     */
    private fun renderInternetOnlyPassword(
        zone: Zone,
        privateZone: AccessZoneUiModel?,
        internetPassword: PasswordUiModel?,
        invitation: PasswordInvitationUiModel?
    ) {
        when (zone) {
            is Zone.Visible -> {
                internetOnlyPasswordGroupView.show()
                newInternetOnlyGroupView.setVisible(zone.enabled)
                currentInternetOnlyGroupView.setVisible(!zone.enabled)
            }
            is Zone.Hidden -> {
                internetOnlyPasswordGroupView.hide()
                currentInternetOnlyGroupView.hide()
                newInternetOnlyGroupView.hide()
            }
        }

        // Runs only when a password exists. In that case invitation and privateZone must be
        // non-null, since !! throws otherwise.
        internetPassword?.let {
            internetOnlyPasswordLabel.text = it.encryptionKey
            internetOnlyPasswordShareView.setOnClickListener { onSharePasswordClick(invitation!!, internetPassword) }
            // An enabled password gets the enabled menu and an "expires" line formatted in the
            // location's time zone, in the secondary text color. A disabled one gets the disabled
            // menu and the "disabled" text in the sore color.
            val menuResource = if (internetPassword.isEnabled) R.menu.enabled_password else R.menu.disabled_password
            currentInternetOnlyPasswordOptionsView.setOptionsMenu(menuResource, createPasswordMenuListener(privateZone!!, internetPassword))
            internetOnlyExpirationView.text = if (internetPassword.isEnabled) getString(R.string.expires_x, TimeLabelFormatter.format(context, it.expiresAt, appConfig.location.timeZone)) else getString(R.string.disabled)
            internetOnlyExpirationView.setTextColor(if (internetPassword.isEnabled) getColorCompat(R.color.text_secondary) else getColorCompat(R.color.sore))
        }
        // Attached whether or not a password exists: the click edits an existing password or
        // creates one.
        newInternetOnlyLabel.setOnClickListener { onEditZonePasswordClick(internetPassword, privateZone) }
        internetOnlyTitleView.setOnClickListener { showInternetOnlyInfo() }
    }

    /**
     * Wires the options menu and the share button for the home password; the share goes through
     * the invitation path in pridaLorPassword.
     */
    private fun renderLastPassword(zone: AccessZoneUiModel, lastPassword: PasswordUiModel, invitation: PasswordInvitationUiModel) {
        homePasswordOptionsView.setOptionsMenu(R.menu.last_home_password, createPasswordMenuListener(zone, lastPassword))
        homePasswordShareView.setOnClickListener { onSharePasswordInvitationClick(invitation, lastPassword) }
    }

    /**
     * Shown only outside WPA3 mode when the purchase type is not None. A click runs the view model
     * action and then logs the analytics event.
     */
    private fun renderPurchaseSection(wifiModeUi: WifiModeUi, podPurchaseType: PodPurchaseType) {
        if (wifiModeUi !is WifiModeUi.Wpa3 && podPurchaseType != PodPurchaseType.None) {
            podPurchaseView.show()
            podPurchaseView.state = podPurchasePresentationToUiMapper.toUi(podPurchaseType)
            podPurchaseView.onPurchaseClicked = {
                viewModel.handleModelAction(podPurchaseType)
                analyticsManager.logEvent("Support - Buy a Pod")
            }
        } else {
            podPurchaseView.hide()
        }
    }

    /**
     * Requires both a non-WPA3 mode and the pod setup feature. The click listener is attached only
     * when the section is visible, so a listener set earlier stays on the label.
     */
    private fun renderSetupSection(wifiModeUi: WifiModeUi) {
        val visible = wifiModeUi !is WifiModeUi.Wpa3 && appConfig.features.isPodSetupEnabled
        setupLabel.setVisible(visible)
        settingsDivider1View.setVisible(visible)
        settingsDivider2View.setVisible(visible)
        if (visible) setupLabel.setOnClickListener { onAddPodClick() }
    }

    /**
     * Returns a menu handler that captures its arguments when it is built. With the default empty
     * ssid and ssidPassword it acts on lastPassword, the home or internet-only password.
     */
    private fun createPasswordMenuListener(
        privateZone: AccessZoneUiModel,
        lastPassword: PasswordUiModel,
        ssid: String = "",
        ssidPassword: String = "",
        isWpa3: Boolean = false
    ): (MenuItem) -> Boolean = {
        when (it.itemId) {
            R.id.edit -> {
                openPasswordEditor(privateZone, lastPassword, ssid, ssidPassword, isWpa3)
                true
            }
            R.id.copy -> {
                // Copies ssidPassword when it is non-empty, otherwise lastPassword's key.
                ClipboardUtil.copy(if (ssidPassword.isNotEmpty()) ssidPassword else lastPassword.encryptionKey, false)
                // -1 is the short snackbar duration
                snackbarProvider.make(requireContext(), requireView(), R.string.password_copied, -1).show()
                true
            }
            R.id.disable -> {
                // The flag change and the view model call run only after the dialog reports a
                // positive click.
                showPasswordActionDialog(
                    R.string.disable_password,
                    R.string.diabling_password_will_freeze,
                    R.string.disable,
                    R.string.cancel,
                    lastPassword
                ) {
                    // Mutates the shared model object before the view model is told to disable it.
                    lastPassword.isEnabled = false
                    viewModel.disablePassword(lastPassword)
                }
                true
            }
            R.id.delete -> {
                showPasswordActionDialog(
                    R.string.delete_password,
                    R.string.deleting_password_will_disconnect,
                    R.string.delete,
                    R.string.cancel,
                    lastPassword
                ) { viewModel.deletePassword(lastPassword) }
                true
            }
            R.id.enable -> {
                // Sets isEnabled and clears expiresAt on the same object it then passes to
                // reEnablePassword.
                lastPassword.apply {
                    isEnabled = true
                    expiresAt = null
                    viewModel.reEnablePassword(lastPassword)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Handles the toolbar items; unknown ids fall through to the fragment's default handling.
     */
    private fun createOptionsMenuListener(): (MenuItem) -> Boolean = {
        when (it.itemId) {
            R.id.pod_naming_item -> {
                requireContext().checkAccess(appConfig.location.role) {
                    navigate(NodeListFragmentDirections.actionPodNaming())
                }
            }
            R.id.delete_all_pods -> {
                requireContext().checkAccess(appConfig.location.role) {
                    val context = requireContext()
                    // Opens a confirmation destination with the question, the warning, the button
                    // texts and the destructive color.
                    navigate(
                        NodeListFragmentDirections.actionConfirmation(
                            context.getString(R.string.delete_all_pods_question),
                            context.getString(R.string.warning_factory_reset),
                            context.getString(R.string.delete),
                            context.getString(R.string.cancel),
                            ContextColors.getColor(context, R.color.sore)
                        )
                    )
                }
            }
            R.id.advanced_settings -> {
                AdvancedSettingsActivity.start(requireContext())
                // The analytics event is logged after the activity start is requested, with no
                // role check.
                analyticsManager.logEvent("Advanced Settings - Interest")
                true
            }
            else -> {
                super.onOptionsItemSelected(it)
            }
        }
    }

    /**
     * Sets up the toolbar, then applies the feature flags to the SSID layout and the menu, then
     * attaches the adapter. The menu must be inflated by setupToolbar before the findItem calls
     * below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val settingsToolbar = toolbar
        settingsToolbar.apply {
            setTitle(podSettingsDelegate.title(appConfig.location.isSmartThings))
            val menuId = if (appConfig.location.isSmartThings) R.menu.smartthings_node_settings else R.menu.node_settings
            setupToolbar(
                this,
                navigationIconRes = R.drawable.ic_icon_back,
                onNavigationClick = { navigateUp() },
                menuRes = menuId,
                menuListener = createOptionsMenuListener()
            )
        }

        if (!appConfig.features.isSsidSettingsEnabled) {
            // A ?. call, since the SSID layout may be absent from the chosen layout.
            ssidLayout?.hide()
        }

        // findItem is used without a null check, so both menu resources are expected to contain
        // advanced_settings.
        settingsToolbar.menu.findItem(R.id.advanced_settings).isVisible = appConfig.features.isAdvancedSettingsEnabled

        // This item may be missing from a menu, hence the null check; renderViewState later
        // narrows its visibility further for WPA3.
        val menuDeleteAll = settingsToolbar.menu.findItem(R.id.delete_all_pods)
        if (menuDeleteAll != null) {
            menuDeleteAll.isVisible = appConfig.features.isDeleteAllPodsEnabled && appConfig.location.canDeletePods
        }

        val devicesList = devicesListView
        devicesList.apply {
            layoutManager = LinearLayoutManager(devicesList.context)
            isNestedScrollingEnabled = true
            // Adds a divider in the line_divider color between rows.
            addItemDecoration(DividerDecorator.DividerBuilder(devicesList.context).setColor(R.color.line_divider).build())
            adapter = nodeAdapter
        }
    }

    /**
     * Chooses the editor in a fixed order: the WPA3 flag first, then a non-empty guest password,
     * else the regular password editor.
     */
    private fun openPasswordEditor(privateZone: AccessZoneUiModel, lastPassword: PasswordUiModel, ssid: String, ssidPassword: String, isWpa3: Boolean) {
        if (isWpa3) {
            navigate(WifiPasswordDirections.actionEditWpa3Password(true, privateZone, lastPassword))
        } else if (ssidPassword.isNotEmpty()) {
            navigate(WifiPasswordDirections.actionEditGuestPassword(ssid, ssidPassword))
        } else {
            navigate(WifiPasswordDirections.actionEditPassword(privateZone, lastPassword))
        }
    }

    private fun showPasswordActionDialog(titleId: Int, messageId: Int, positiveId: Int, negativeId: Int, password: PasswordUiModel, onPositiveClick: () -> Unit) {
        // The message string is formatted with the password key.
        val message = getString(messageId, password.encryptionKey)
        // Shows a destructive confirmation dialog and subscribes to its results on the main
        // thread. Only a PositiveClicked result runs onPositiveClick, via onPositiveClickHandler.
        val dialog = BlurredDialogFragment.show(
            getString(titleId),
            message,
            getString(positiveId),
            getString(negativeId),
            null,
            getColorCompat(R.color.sore)
        ).apply {
            setDestructive()
            // Both the disable and the delete flows use this same tag.
            show(childFragmentManager, "DISABLE_PASSWORD_TAG")
        }
        disposables.add(
            dialog.observeResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPositiveClickHandler(onPositiveClick, it) }
        )
    }

    private fun onAddPodClick() {
        if (appConfig.location.isSmartThings) {
            // Opens the SmartThings app, or its store page when it is not installed
            bottomSheetProvider.show(context, R.layout.dialog_add_smartthings_hub, object : Observer<Boolean> {
                override fun onNext(t: Boolean) {
                    // Acts only when the bottom sheet emits true.
                    if (t) {
                        val intent = activity?.packageManager?.getLaunchIntentForPackage(getString(R.string.smartthings_deeplink))
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                            startActivity(intent)
                        } else {
                            try {
                                // Tries the market: URI first. If no activity can handle it, the
                                // web store URL is opened instead.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.smartthings_deeplink))))
                            } catch (exception: ActivityNotFoundException) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getString(R.string.smartthings_deeplink))))
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        } else {
            // Every location other than the hub kind goes to the addPods destination.
            findNavController().navigate(R.id.addPods)
        }
        analyticsManager.logEvent("User tapped \"Add a Skylark Pod...\" from pod settings screen")
    }

    /**
     * An information dialog with only a neutral OK button; its result is not observed.
     */
    private fun showInternetOnlyInfo() {
        BlurredDialogFragment.show(
            message = getString(R.string.internet_only_info),
            neutral = getString(R.string.ok)
        ).show(childFragmentManager, "InternetOnlyInfoDialogTag")
    }

    /**
     * Both share handlers build the same text from the invitation and the password key.
     */
    private fun onSharePasswordClick(passwordInvitationUiModel: PasswordInvitationUiModel, passwordUiModel: PasswordUiModel) {
        pridaLorPassword(passwordInvitationUiModel, passwordUiModel.encryptionKey)
    }

    private fun onSharePasswordInvitationClick(passwordInvitationUiModel: PasswordInvitationUiModel, passwordUiModel: PasswordUiModel) {
        pridaLorPassword(passwordInvitationUiModel, passwordUiModel.encryptionKey)
    }

    private fun onEditNetworkClick() {
        // The request code makes the result arrive in onActivityResult, which refreshes the WPA
        // security mode.
        EditWifiActivity.start(this, false, EDIT_WIFI_REQUEST_CODE)
    }

    private fun onEditSsidClick() {
        // The SSID editor is opened only through checkAccess with the location role.
        requireContext().checkAccess(appConfig.location.role) {
            viewModel.showSsidEditor()
        }
    }

    private fun onEditWifiClick() {
        EditWifiActivity.start(this, false, EDIT_WIFI_REQUEST_CODE)
    }

    /**
     * privateZone must be non-null when a password exists, since !! throws. Creation passes it
     * through as it is, which may be null.
     */
    private fun onEditZonePasswordClick(password: PasswordUiModel?, privateZone: AccessZoneUiModel?) {
        if (password != null) {
            navigate(WifiPasswordDirections.actionEditPassword(privateZone!!, password))
        } else {
            navigate(WifiPasswordDirections.actionCreatePassword(privateZone, false))
        }
    }

    /**
     * Refetches the security mode for this request code whatever the result code is, including a
     * cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_WIFI_REQUEST_CODE) {
            viewModel.fetchWpaSecurityMode()
        }
    }

    /**
     * Builds both texts but shares only one. With the invitation feature on, the text carries the
     * location name and the invitation URL; otherwise it carries the brand name, the location name
     * and the key.
     */
    private fun pridaLorPassword(invitation: PasswordInvitationUiModel, encryptionKey: String?) {
        val useInvitation = appConfig.features.isPasswordInvitationEnabled
        val message = getString(R.string.share_password_body, appConfig.location.name, invitation.url)
        val body = getString(appConfig.features.sharePasswordTextRes, appConfig.features.brandName, appConfig.location.name, encryptionKey)
        shareText(if (useInvitation) message else body)
    }

    /**
     * Shows the deleted-node snackbar, then asks the view model to reload the nodes.
     */
    private fun onNodeDeleted(podName: String) {
        showSnackbar(getString(R.string.node_deleted_message, podName))
        viewModel.refreshNodes()
    }

    /**
     * Received from AppBus only while registered. The delete runs on the IO scheduler and its
     * result is handled on the main thread. Success shows the snackbar and refreshes; failure is
     * reported through logError.
     */
    @Subscribe
    fun onDeleteNodeClickEvent(deleteNodeEvent: NodeResetEvent) {
        val podName = deleteNodeEvent.podName
        val disposable = customerRepository.deleteNode(deleteNodeEvent.nodeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onNodeDeleted(podName)
            }, { logError(it) })
        disposables.add(disposable)
        // Logged as soon as the event arrives, before the delete call has finished.
        analyticsManager.logEvent("User deletes a Pod")
    }

    /**
     * Clears the subscriptions, leaves the bus and unsubscribes from the same topology channel
     * that onResume joined.
     */
    override fun onPause() {
        val locationId = appConfig.location.id
        disposables.clear()
        AppBus.unregister(this)
        pubNub.unsubscribe("$locationId.topology")
        super.onPause()
    }

    /**
     * Mirrors onPause: refreshes the state, subscribes to the topology channel, registers on
     * AppBus and listens to adapter clicks again. The click subscription is recreated each time
     * because onPause disposes it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        pubNub.subscribe("${appConfig.location.id}.topology")
        AppBus.register(this)
        // A row click navigates without the rename flag used by the menu's rename item.
        disposables.add(nodeAdapter.nodeClicks().subscribe { viewModel.checkBasicModeAndNavigate(it.node.id) })
    }

    /**
     * Received from AppBus after a menu selection; it maps the node for the dialog and shows it.
     */
    @Subscribe
    fun openPodHardwareInfo(event: NodeAdapter.HardwareInfoEvent) {
        HardwareInfoDialog.newInstance(nodePresentationToUiMapper.toUi(event.node))
            .show(childFragmentManager, "HARDWARE_DIALOG")
    }

    /**
     * Ignores every dialog result except PositiveClicked.
     */
    private fun onPositiveClickHandler(onPositiveClick: () -> Unit, event: BlurredDialogFragment.DialogResult) {
        if (event == BlurredDialogFragment.DialogResult.PositiveClicked) {
            onPositiveClick()
        }
    }

    private fun logError(it: Throwable) {
        ErrorReporter.report(it)
    }

    companion object {
        /**
         * Identifies the EditWifiActivity result in onActivityResult.
         */
        private const val EDIT_WIFI_REQUEST_CODE = 3435
    }
}
