/*
 * Builds a debug screen whose buttons open settings destinations, show a serial-number action
 * sheet, post a test notification, create a guest network and toggle a WPA3 SAE mixed flag. Clicks
 * that only navigate are handled inside the fragment. Guest network creation and the SAE flag go
 * to DebugViewModel, whose result messages come back through resultMessages and are shown as
 * success or failure toasts. The switch works in both directions: renderViewState sets it from
 * DebugViewState, and a user click writes its new value through the view model. The view lookups
 * are getters, so listeners can only be wired once the view exists.
 */
package com.galdenix.common.ui.debug

import android.app.NotificationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.galdenix.residential.ui.gatewayclaiming.model.WanIpGatewayPathUiModel
import com.zenlafen.plume.iguana.R
import ck.DebugResult
import fd0.PartnerPrefs
import fl.BaseFragment
import fl.DebugViewState
import fl.SettingsDestinations
import g20.SerialNumberActionSheet
import mc.NotificationPayload
import sh0.NotificationFactory
import uj.navigate
import vk.ResultToast
import y00.BaseDestinationMapper

/**
 * The generic arguments tie this fragment to DebugViewState and DebugViewModel, which is the state
 * type renderViewState receives.
 */
class DebugSettingsFragment : BaseFragment<DebugViewState, DebugViewModel>() {

    /**
     * This must be assigned before the show-notification button is tapped, because reading it
     * earlier throws UninitializedPropertyAccessException. Nothing in this fragment assigns it.
     */
    lateinit var partnerPrefs: PartnerPrefs
    override lateinit var destinationMapper: BaseDestinationMapper

    /**
     * Names the same layout that onCreateView inflates directly, so change both together.
     */
    override val layout: Int
        get() = R.layout.fragment_debug_settings
    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment,
     * so it survives configuration changes along with the fragment.
     */
    override val viewModel: DebugViewModel by viewModels()

    /**
     * Each of these getters runs findViewById on every access instead of caching the view.
     * requireView throws IllegalStateException if a getter is used before onCreateView returns or
     * after the view is destroyed.
     */
    val advancedConfigurationCompleteButton: View
        get() = requireView().findViewById<View>(R.id.debug_advance_configuration_complete)
    val advancedConfigurationSetupModalButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_advanced_configuration_setup_modal)
    val advancedSetupConfigurationSettingsButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_advanced_setup_configuration_settings)
    val createGuestNetworkButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_create_guest_network)
    val gatewayPathSelectionButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_gateway_path_selection_button)
    val iconGridButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_icon_grid_button)
    val jalroLioProtectionPermissionRationaleButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_outside_home_protection_permission_rationale_button)
    val serialNumberBottomSheetButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_serial_number_bottom_sheet_button)
    val serialNumberClaimButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_serial_number_claim_button)
    val setupGuestWifiButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_setup_guest_wifi)
    val showNotificationButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_show_notification)
    val wanIpClaimCheckButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_wan_ip_claim_check_button)
    val wifiSecurityButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_wi_fi_security_button)
    val wpa3PasswordButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_wpa3_password_button)
    /**
     * Typed as SwitchCompat so its checked state can be read and set, while the other views only
     * need click listeners.
     */
    val wpa3SaeMixedSwitch: SwitchCompat
        get() = requireView().findViewById<SwitchCompat>(R.id.debug_settings_wpa3_sae_mixed_switch)
    val wpa3SelectDeviceListButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_wpa3_select_device_list_button)
    val wpa3SelectSingleGuestWifiButton: View
        get() = requireView().findViewById<View>(R.id.debug_settings_wpa3_select_single_guest_wifi_button)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_debug_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once per view creation. Because the observer is tied to viewLifecycleOwner, it is
        // removed when the view is destroyed, so a recreated view does not pile up duplicate
        // observers.
        observeViewState()
    }

    fun observeViewState() {
            viewModel.resultMessages.observe(viewLifecycleOwner) { result ->
                val context = requireContext()
                // The when is used as an expression, so it must cover every DebugResult case.
                // Adding a new case stops this from compiling until a toast is chosen for it.
                val toast = when (result) {
                    is DebugResult.Success -> ResultToast.Success(
                        context,
                        result.message
                    )
                    is DebugResult.Failure -> ResultToast.Failure(
                        context,
                        result.message
                    )
                }
                toast.show()
            }
        }

    override fun renderViewState(viewState: DebugViewState) {
        setWpa3SaeMixedChecked(viewState.isWpa3SaeMixedEnabled)
    }

    /**
     * Setting isChecked from code does not fire the click listener set in onActivityCreated, so
     * rendering state never writes back to the prefs.
     */
    fun setWpa3SaeMixedChecked(checked: Boolean) {
        wpa3SaeMixedSwitch.isChecked = checked
    }

    /**
     * Runs after onViewCreated, so the view-lookup getters can resolve here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        advancedSetupConfigurationSettingsButton.setOnClickListener {
            navigate(SettingsDestinations.advancedConfigurationSettings())
        }

        advancedConfigurationSetupModalButton.setOnClickListener {
            navigate(SettingsDestinations.advancedConfigurationSetupModal())
        }

        advancedConfigurationCompleteButton.setOnClickListener {
            navigate(SettingsDestinations.advancedConfigurationComplete())
        }

        setupGuestWifiButton.setOnClickListener {
            navigate(SettingsDestinations.setupGuestWifi())
        }

        jalroLioProtectionPermissionRationaleButton.setOnClickListener {
            navigate(SettingsDestinations.jalroLioProtectionRationale())
        }

        iconGridButton.setOnClickListener {
            navigate(SettingsDestinations.iconGrid())
        }

        wifiSecurityButton.setOnClickListener {
            navigate(SettingsDestinations.wifiSecurity())
        }

        wpa3PasswordButton.setOnClickListener {
            navigate(SettingsDestinations.wpa3Password())
        }

        gatewayPathSelectionButton.setOnClickListener {
            navigate(SettingsDestinations.gatewayPathSelection())
        }

        // Always opens the claim check with the SetupIspPod path, so other paths cannot be reached
        // from this screen.
        wanIpClaimCheckButton.setOnClickListener {
            navigate(SettingsDestinations.wanIpClaimCheck(
                WanIpGatewayPathUiModel.SetupIspPod))
        }

        serialNumberClaimButton.setOnClickListener {
            navigate(SettingsDestinations.serialNumberClaim())
        }

        // Shown on childFragmentManager with a fixed tag, so the sheet belongs to this fragment
        // rather than to the activity.
        serialNumberBottomSheetButton.setOnClickListener {
            SerialNumberActionSheet
                .newInstance()
                .show(childFragmentManager, "SerialNumberActionSheet")
        }

        wpa3SelectDeviceListButton.setOnClickListener {
            navigate(SettingsDestinations.selectDeviceList())
        }

        wpa3SelectSingleGuestWifiButton.setOnClickListener {
            navigate(SettingsDestinations.selectSingleGuestWifi())
        }

        showNotificationButton.setOnClickListener {
            // Every payload key gets the same placeholder text, so the test notification has a
            // value for each of these keys.
            val payloadMap = bundleOf(
                "body" to "test",
                "tag" to "test",
                "title" to "test",
                "type" to "test",
                "locationId" to "test",
                "mac" to "test",
                "fqdn" to "test",
                "ipaddress" to "test",
                "deviceName" to "test",
                "latitude" to "test",
                "longitude" to "test",
                "personName" to "test"
            )
            val payload = NotificationPayload(payloadMap)
            val newNotification = NotificationFactory
                .build(
                    payload,
                    partnerPrefs,
                    requireContext()
                )
            // A fixed id means each tap replaces the previously posted test notification instead
            // of adding another one.
            val notificationId: Int = 666
            // The !! throws NullPointerException if the NotificationManager service is
            // unavailable.
            val notificationManager =requireContext().getSystemService<NotificationManager>()!!
            notificationManager.notify(notificationId, newNotification)
        }

        createGuestNetworkButton.setOnClickListener {
            viewModel.createGuestNetwork()
        }

        // This is a click listener rather than a checked-change listener. CompoundButton has
        // already toggled when it runs, so isChecked holds the new value, and only user taps reach
        // the view model.
        wpa3SaeMixedSwitch.setOnClickListener {
            viewModel.setSaeMixedEnabled(wpa3SaeMixedSwitch.isChecked)
        }
    }
}
