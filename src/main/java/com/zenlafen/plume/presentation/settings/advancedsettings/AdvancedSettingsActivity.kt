/*
 * Shows the advanced network settings screen: it loads the capabilities and then the network
 * config, fills each row, and sends taps either to other settings screens or to a UPnP update.
 * loadData saves the capabilities in appPrefs before it requests the config. The enabled look of
 * the rows and the tap checks on most of them read those saved capabilities, and a disabled
 * feature shows a dialog with its reason instead. The Wi-Fi security row follows the view model's
 * state, and the view model's navigation commands are carried out through NavigationMapper. All Rx
 * subscriptions share one CompositeDisposable, which onPause clears.
 */
package com.zenlafen.plume.presentation.settings.advancedsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.galdenix.common.data.model.capabilities.Capabilities
import com.galdenix.common.data.model.capabilities.NetworkConfiguration
import com.galdenix.common.data.model.capabilities.WpaCapabilitiesApiModel
import com.galdenix.common.data.model.capabilities.WpaMode
import com.galdenix.residential.ui.wifinetwork.AdvancedSettingsView
import com.zenlafen.plume.data.model.entity.NetworkConfig
import com.zenlafen.plume.data.model.entity.UPnP
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.fragments.DeletePodsWarningDialogFragment
import com.zenlafen.plume.presentation.settings.DhcpReservationsActivity
import com.zenlafen.plume.presentation.settings.DnsActivity
import com.zenlafen.plume.presentation.settings.NetworkModeActivity
import com.zenlafen.plume.presentation.settings.SubnetIPSettingsActivity
import analytics.AnalyticsManager
import base.DataActivity
import partner.PartnerPrefs
import mapper.WpaModeMapper
import advancedsettingsmodel.AdvancedSettingsState as ViewState
import state.WifiSecurityState
import logging.ErrorLogger
import navigation.NavigationMapper
import io.reactivex.Single
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import permissions.PermissionChecker
import extensions.hide
import extensions.show
import prefs.AccountSession
import destinations.PresentationDestination

class AdvancedSettingsActivity : DataActivity<NetworkConfig>() {
  /**
   * View model scoped to this activity; it supplies the Wi-Fi security state and the navigation
   * commands observed below.
   */
  private val viewModel by viewModels<AdvancedSettingsViewModel>()
  /**
   * Built lazily on first use, after the activity exists, so passing this is valid.
   */
  private val navigationMapper by lazy { NavigationMapper(this) }

  @Inject
  lateinit var customerApi: CustomerApi

  @Inject
  lateinit var appPrefs: AccountSession

  @Inject
  lateinit var partnerPrefs: PartnerPrefs

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  @Inject
  lateinit var wpaModePresentationToUiMapper: WpaModeMapper

  private lateinit var upnpSwitch: SwitchCompat
  private lateinit var upnpTitleView: TextView
  private lateinit var dhcpReservationTitleView: TextView
  private lateinit var networkModeView: AdvancedSettingsView
  private lateinit var lanIpView: AdvancedSettingsView
  private lateinit var dnsView: AdvancedSettingsView
  private lateinit var wifiSecurityView: AdvancedSettingsView
  private lateinit var upnpView: View
  private lateinit var resetView: TextView
  private lateinit var deleteAllPodsDivider: View
  /**
   * Last UPnP value recorded as applied. onUpnpCheckedChanged compares against it, so it sends a
   * request only for a real change and ignores switch changes made in code.
   */
  private var upnpChecked: Boolean = false
  /**
   * Holds the config load and UPnP update subscriptions. clear() disposes them but keeps the
   * container usable, so subscriptions added after the next resume still work.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setToolbarColors(R.color.text_primary, R.color.text_primary)
    setToolbarTitle(R.string.advanced_settings)
    setupToolbar()
    observeNavigation()
    analyticsManager.trackScreen("Advanced Settings", "Advanced Settings")
  }

  override fun onPause() {
    super.onPause()
    // Drops requests still in flight when the screen leaves the foreground, so their callbacks
    // never touch the views; onResume starts a new load.
    disposables.clear()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, which also tells the view model to refresh, and only then starts the
    // view model.
    refresh()
    viewModel.onStart()
  }

  override fun refresh() {
    super.refresh()
    viewModel.onRefresh()
  }

  private fun bindViews(root: View) {
    upnpSwitch = root.findViewById(R.id.Switch_upnp)
    upnpTitleView = root.findViewById(R.id.TextView_upnpTitle)
    dhcpReservationTitleView = root.findViewById(R.id.dhcp_reservation_item)
    networkModeView = root.findViewById(R.id.networking_mode_item)
    lanIpView = root.findViewById(R.id.lan_ip_item)
    dnsView = root.findViewById(R.id.dns_item)
    wifiSecurityView = root.findViewById(R.id.wifi_security_item)
    upnpView = root.findViewById(R.id.universal_plug_and_play_item)
    resetView = root.findViewById(R.id.delete_all_pods_item)
    deleteAllPodsDivider = root.findViewById(R.id.delete_all_pods_divider)
  }

  public override fun createView(container: ViewGroup): View {
    val view: View =
      LayoutInflater.from(this).inflate(R.layout.activity_advanced_settings, container, false)
    // Must run before everything below. Each view field is lateinit, and reading one earlier
    // throws.
    bindViews(view)
    observeViewState()
    setupDhcpReservationClick()
    setupLanIpClick()
    setupDnsClick()
    setupUpnpListeners()
    setupWifiSecurityClick()
    setupResetView()
    return view
  }

  public override fun bindItem(view: View, networkConfig: NetworkConfig) {
    // Provisioned AUTO shows auto router or auto bridge, depending on the realized mode. Otherwise
    // the realized mode decides: provisioned ROUTER with realized ROUTER gives router_only_mode,
    // and realized BRIDGE gives auto_bridge_mode.
    val messageId: Int =
      if (networkConfig.networkModeProvisioned == NetworkMode.AUTO) {
        if (networkConfig.networkModeRealized == NetworkMode.ROUTER) R.string.auto_router_mode else R.string.auto_bridge_mode
      } else if (networkConfig.networkModeRealized != NetworkMode.BRIDGE) {
        R.string.router_only_mode
      } else {
        R.string.auto_bridge_mode
      }
    networkModeView.description = getString(messageId)
    // Replaces the listener on each bind, so a tap passes the latest provisioned mode. Until the
    // first config is bound, this row has no listener at all.
    setupNetworkModeClick(networkConfig.networkModeProvisioned)
    // A null subnet leaves the previous description. A subnet of 192.168.1 is shown as
    // 192.168.1.x.
    networkConfig.subnet?.let { subnet ->
      lanIpView.description = "$subnet.x"
    }
    // Only an explicit true counts as custom DNS; false or null shows the ISP default text.
    dnsView.description = (if (networkConfig.dnsServers.enabled == true) getString(R.string.custom_dns) else getString(R.string.isp_dns_default))
    // Records the server value first, so onUpnpCheckedChanged can tell a real user change from
    // this programmatic one.
    upnpChecked = networkConfig.upnp.enabled
    upnpSwitch.isChecked = networkConfig.upnp.enabled
    // Reads the capabilities that fetchNetworkConfig saved before this config was requested.
    updateViewStates()
  }

  public override fun loadData() {
    // Two chained calls: first the capabilities, then the network config inside flatMap. Both run
    // on the io scheduler, and results return on the main thread. A failure in either call goes to
    // onLoadError.
    disposables.add(customerApi.getCapabilities(appPrefs.getUserId(), appPrefs.getNetworkId())
      .subscribeOn(Schedulers.io())
      .flatMap { fetchNetworkConfig(it) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ onNetworkConfigLoaded(it) }, { onLoadError(it) })
    )
  }

  private fun navigateToDestination(destination: PresentationDestination) {
    navigationMapper.map(destination).navigate(NavController(this))
  }

  private fun observeNavigation() {
    // Only To commands are acted on; any other command type is ignored.
    viewModel.navigationCommands.observe(this) { command ->
      (command as? BaseViewModel.NavigationCommand.To)?.let { navigateToDestination(it.destination) }
    }
  }

  private fun observeViewState() {
    viewModel.viewState.observe(this) { state ->
      onViewModelState(state)
    }
  }

  private fun onViewModelState(state: ViewState) {
    updateWifiSecurityView(security = state.wifiSecurityState)
  }

  private fun onNetworkConfigLoaded(config: NetworkConfig) {
    setItem(config)
    // Keeps the loaded subnet, possibly null, in the session as well.
    appPrefs.subnetIp = config.subnet
  }

  /**
   * Connection errors get their own handling. Any other throwable is shown as an API error.
   */
  private fun onLoadError(throwable: Throwable) {
    // Only the fallback branch logs; ConnectionException and ApiException are handled without
    // logging.
    when (throwable) {
      is ConnectionException -> {
        this.handleConnectionError(throwable)
      }

      is ApiException -> {
        this.handleApiError()
      }

      else -> {
        logError(throwable)
        this.handleApiError()
      }
    }
  }

  private fun updateWifiSecurityView(security: WifiSecurityState) {
    // A state that is neither Unavailable nor Available passes this check but changes nothing
    // below, so the row keeps its current visibility and text.
    val isAvailable: Boolean = security !is WifiSecurityState.Unavailable
    // The row appears only when the saved capabilities list WPA2_WPA3. Otherwise it is hidden,
    // even if the view model reports a security value.
    if (isAvailable && isWpa2Wpa3Enabled()) {
      if (security is WifiSecurityState.Available) {
        wifiSecurityView.show()
        val wifiSecurity = wpaModePresentationToUiMapper.toUi(security.value)
        wifiSecurityView.description = wifiSecurity.label
      }
    } else {
      wifiSecurityView.hide()
    }
  }

  private fun updateViewStates() {
    // A missing networkConfiguration, or a missing entry in it, is not equal to true, so that item
    // stays enabled.
    val networkConfiguration: NetworkConfiguration? =
      appPrefs.getCapabilities().networkConfiguration
    val dhcpReservationsDisabled = networkConfiguration?.dhcpReservations?.disabled == true
    dhcpReservationTitleView.setTextColor(
      ContextCompat.getColor(this, if (dhcpReservationsDisabled) R.color.text_secondary else R.color.text_primary)
    )
    networkModeView.setDisabled(networkConfiguration?.networkMode?.disabled == true)
    dnsView.setDisabled(networkConfiguration?.dnsServers?.disabled == true)
    // The LAN IP row uses the dhcpReservations flag, the same flag onLanIpClicked checks.
    lanIpView.setDisabled(networkConfiguration?.dhcpReservations?.disabled == true)
    val upnpDisabled = networkConfiguration?.upnp?.disabled == true
    upnpTitleView.setTextColor(
      ContextCompat.getColor(this, if (upnpDisabled) R.color.text_secondary else R.color.text_primary)
    )
    // A disabled switch can't be toggled directly; onUpnpViewClicked then shows the reason instead
    // of toggling.
    upnpSwitch.isEnabled = !upnpDisabled
  }

  private fun isWpa2Wpa3Enabled(): Boolean {
    val wpaModes: WpaCapabilitiesApiModel? = appPrefs.getCapabilities().wpaModes
    val modes: List<WpaMode>? = wpaModes?.wpaModes
    // Returns false when either the capability model or its list of modes is null.
    if (wpaModes != null && modes != null) {
      return modes.contains(WpaMode.WPA2_WPA3)
    }
    return false
  }

  private fun showDisabledDialog(reason: String?) {
    var message = reason
    // Partner builds replace the reason reported by the capabilities with a generic message
    if (!appPrefs.isBusinessNetwork() && partnerPrefs.overridesCapabilityReasons()) {
      message = getString(R.string.capabilities_residential_error)
    } else if (partnerPrefs.overridesCapabilityReasons()) {
      message = getString(R.string.capabilities_error)
    }
    BlurredDialogFragment.newInstance(
      getString(R.string.function_not_available_title),
      message,
      getString(R.string.got_it)
    ).show(supportFragmentManager, "disabled function")
  }

  private fun setupDhcpReservationClick() {
    dhcpReservationTitleView.setOnClickListener {
      onDhcpReservationsClicked(it)
    }
  }

  private fun setupNetworkModeClick(networkMode: NetworkMode) {
    networkModeView.setOnClickListener { view ->
      onNetworkModeClicked(networkMode, view)
    }
  }

  private fun setupDnsClick() {
    dnsView.setOnClickListener {
      onDnsClicked(it)
    }
  }

  private fun setupResetView() {
    // When deleting all pods isn't allowed, the row and its divider are hidden and no listener is
    // set.
    if (partnerPrefs.canDeleteAllPods()) {
      resetView.setOnClickListener {
        onResetClicked(it)
      }
    } else {
      resetView.hide()
      deleteAllPodsDivider.hide()
    }
  }

  private fun setupLanIpClick() {
    lanIpView.setOnClickListener {
      onLanIpClicked(it)
    }
  }

  private fun setupUpnpListeners() {
    upnpView.setOnClickListener { onUpnpViewClicked(it) }
    upnpSwitch.setOnCheckedChangeListener { button, isChecked ->
      onUpnpCheckedChanged(button, isChecked)
    }
  }

  private fun setupWifiSecurityClick() {
    wifiSecurityView.setOnClickListener {
      onWifiSecurityClicked(it)
    }
  }

  private fun onDhcpReservationsClicked(view: View) {
    val capabilities: Capabilities = appPrefs.getCapabilities()
    val networkConfig: NetworkConfiguration? = capabilities.networkConfiguration
    // A disabled capability stops here and shows its reason; a missing entry counts as enabled,
    // and navigation goes on.
    networkConfig?.dhcpReservations?.let { dhcpReservation ->
      if (dhcpReservation.disabled) {
        this.showDisabledDialog(dhcpReservation.reason)
        return
      }
    }
    DhcpReservationsActivity.start(this)
    // Sets the slide animation for the activity just started, so it has to come right after start.
    overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left)
  }

  private fun onNetworkModeClicked(networkMode: NetworkMode, view: View) {
    val capabilities: Capabilities = appPrefs.getCapabilities()
    val networkConfig: NetworkConfiguration? = capabilities.networkConfiguration
    // The lambda's networkMode is the capability entry and shadows the parameter.
    // NetworkModeActivity receives the provisioned mode bound by setupNetworkModeClick.
    networkConfig?.networkMode?.let { networkMode ->
      if (networkMode.disabled) {
        this.showDisabledDialog(networkMode.reason)
        return
      }
    }
    NetworkModeActivity.start(this, networkMode)
    overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left)
  }

  private fun onDnsClicked(view: View) {
    val capabilities: Capabilities = appPrefs.getCapabilities()
    val networkConfig: NetworkConfiguration? = capabilities.networkConfiguration
    networkConfig?.dnsServers?.let { dns ->
      if (dns.disabled) {
        this.showDisabledDialog(dns.reason)
        return
      }
    }
    // A config must have been set here, so currentItem() is non-null; otherwise !! throws.
    DnsActivity.start(this, currentItem()!!.dnsServers)
    overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left)
  }

  private fun onResetClicked(view: View) {
    // The warning dialog is built only inside the callback given to PermissionChecker.check,
    // together with the primary-owner flag.
    PermissionChecker.check(this, appPrefs.isPrimaryOwner) {
      DeletePodsWarningDialogFragment.newInstance(this)
        .show(supportFragmentManager, "RESET_WARNING_DIALOG")
    }
  }

  private fun onLanIpClicked(view: View) {
    val capabilities: Capabilities = appPrefs.getCapabilities()
    val networkConfig: NetworkConfiguration? = capabilities.networkConfiguration
    // Same guard as the DHCP reservations row, because the LAN IP screen uses the same capability
    // flag.
    networkConfig?.dhcpReservations?.let { dhcp ->
      if (dhcp.disabled) {
        this.showDisabledDialog(dhcp.reason)
        return
      }
    }
    SubnetIPSettingsActivity.start(this)
    overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left)
  }

  private fun onUpnpViewClicked(view: View) {
    val capabilities: Capabilities = appPrefs.getCapabilities()
    val networkConfig: NetworkConfiguration? = capabilities.networkConfiguration
    networkConfig?.upnp?.let { upnp ->
      if (upnp.disabled) {
        this.showDisabledDialog(upnp.reason)
        return
      }
    }
    // toggle fires the checked-change listener, so onUpnpCheckedChanged sends the actual update.
    upnpSwitch.toggle()
  }

  private fun onUpnpCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    // Requests are sent only when the value differs from the last recorded one. bindItem records
    // the server value before setting isChecked, so it never sends a request.
    if (isChecked != upnpChecked) {
      val capabilities: Capabilities = appPrefs.getCapabilities()
      val networkConfig: NetworkConfiguration? = capabilities.networkConfiguration
      // Example: the recorded value is false and the user turns the switch on. true differs from
      // false, so unless UPnP is disabled a request with enabled=true goes out, and the field
      // becomes true at the end.
      if (networkConfig?.upnp?.disabled == true) {
        this.showDisabledDialog(networkConfig?.upnp?.reason)
      } else {
        val userId: String = appPrefs.getUserId()
        val networkId: String = appPrefs.getNetworkId()
        // Only enabled is set on the request body.
        val upnp = UPnP()
        upnp.enabled = isChecked
        disposables.add(customerApi.updateUpnp(userId, networkId, upnp)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ onUpnpUpdated(it) }) { throwable ->
            logError(throwable)
            // Recorded first, so restoring the switch does not send another request.
            upnpChecked = !isChecked
            // With upnpChecked already equal to !isChecked, the nested listener call sees no
            // change and sends nothing. Its final assignment keeps the field at !isChecked.
            upnpSwitch.isChecked = !isChecked
            // Connection failures get their own handling; every other failure is shown as an API
            // error.
            if (throwable is ConnectionException) handleConnectionError(throwable) else handleApiError()
          }
        )
      }
    }
    // Runs for every change, whether or not a request went out, so the field follows the switch,
    // including after a disabled-dialog case.
    upnpChecked = isChecked
  }

  private fun onUpnpUpdated(upnp: UPnP) {
  }

  private fun logError(throwable: Throwable) {
    // Every error this screen logs goes through here.
    ErrorLogger.log(throwable)
  }

  private fun onWifiSecurityClicked(view: View) {
    viewModel.onWifiSecurityClicked()
    // The analytics event is sent after the click is handed to the view model.
    analyticsManager.trackEvent("Advanced Settings - Wifi Security")
  }

  private fun fetchNetworkConfig(capabilities: Capabilities): Single<NetworkConfig> {
    // Saved before the config request, so any later read of the saved capabilities, including
    // bindItem's updateViewStates and the tap checks, sees this response.
    appPrefs.saveCapabilities(capabilities)
    return customerApi.getNetworkConfig(appPrefs.getUserId(), appPrefs.getNetworkId())
  }

  companion object {
    /**
     * Opens the screen with no extras; everything it shows is loaded after launch.
     */
    fun start(context: Context) {
      val intent = Intent(context, AdvancedSettingsActivity::class.java)
      context.startActivity(intent)
    }
  }
}
