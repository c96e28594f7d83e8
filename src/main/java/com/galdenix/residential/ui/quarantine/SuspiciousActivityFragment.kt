/*
 * Shows one device's suspicious-activity details and lets the user release it from quarantine for
 * one hour or permanently. When the view is created, the fragment asks the view model for the
 * device named by the navigation argument and hides the settings scroll view. renderViewState
 * fills the title, subtitle and device card, while handleDialogCommand reacts to one-off commands
 * by showing banners, opening the unquarantine dialog, or revealing the scroll view once the
 * device icon is resolved. Card taps go to the view model, and the dialog's Bundle result comes
 * back through the child fragment manager listener and returns to the view model.
 */
package com.galdenix.residential.ui.quarantine

import app.analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import accessmode.AccessModePresentationToUiMapper
import base.DialogCommand
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.device.DeviceTypeSpecificity
import com.galdenix.wifi.presentation.quarantine.SuspiciousActivityCommand
import com.galdenix.wifi.presentation.quarantine.SuspiciousActivityViewModel
import com.galdenix.wifi.ui.quarantine.QuarantinedDeviceCard
import com.galdenix.wifi.ui.quarantine.ShowSuspiciousHostsDialog
import com.galdenix.wifi.ui.quarantine.UnquarantineActionDialog
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.DestinationMapper
import javax.inject.Inject
import mappers.GlobalDestinationMapper
import navargs.SuspiciousActivityArgs
import navigation.navigator
import screens.AnalyticsScreen
import suspiciousactivity.SuspiciousActivityViewState
import views.hide
import views.show
import kotlin.reflect.KFunction

@AndroidEntryPoint
class SuspiciousActivityFragment : Hilt_SuspiciousActivityFragment<SuspiciousActivityViewState, SuspiciousActivityViewModel>() {

    override val layoutResId = R.layout.fragment_suspicious_activity
    override val viewModel by viewModels<SuspiciousActivityViewModel>()
    /**
     * Results posted to the child fragment manager under this key are routed to
     * onUnquarantineDialogResult; the suspicious hosts dialog uses a different request code, so
     * its results are not handled here.
     */
    override val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> =
        mapOf("unquarantine dialog request code" to ::onUnquarantineDialogResult)

    @Inject
    lateinit var destinationMapper: GlobalDestinationMapper

    @Inject
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    @Inject
    lateinit var accessModePresentationToUiMapper: AccessModePresentationToUiMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    private val args by navArgs<SuspiciousActivityArgs>()

    /**
     * Holds only the latest Standard banner so onPause can cancel its toast; the Custom banner
     * shown after an unquarantine is never stored here.
     */
    private var notificationBanner: NotificationBanner.Standard? = null

    /**
     * Each view getter calls requireView and findViewById on every access, so using one before
     * onViewCreated or after the view is destroyed throws.
     */
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.suspicious_activity_toolbar)

    private val unquarantine_1h_card: View
        get() = requireView().findViewById(R.id.suspicious_activity_unquarantine_1h_card)

    private val unquarantine_permanently_card: View
        get() = requireView().findViewById(R.id.suspicious_activity_unquarantine_permanently_card)

    private val tv_suspicious_activity_title: TextView
        get() = requireView().findViewById(R.id.tv_suspicious_activity_title)

    private val tv_suspicious_activity_subtitle: TextView
        get() = requireView().findViewById(R.id.tv_suspicious_activity_subtitle)

    private val quarantineddevicecard: QuarantinedDeviceCard
        get() = requireView().findViewById(R.id.quarantineddevicecard)

    private val device_settings_scroll_view: ScrollView
        get() = requireView().findViewById(R.id.device_settings_scroll_view)

    override fun getDestination(): DestinationMapper {
        return destinationMapper
    }

    override fun renderViewState(viewState: SuspiciousActivityViewState) {
        tv_suspicious_activity_title.text = viewState.device.deviceName
        tv_suspicious_activity_subtitle.text = viewState.device.subtitle
        // The lambda passed to bind opens the hosts dialog with destinations joined by
        // joinToString's default ", " separator, so ["a.com", "b.com"] becomes "a.com, b.com"; it
        // reuses the same tag as the unquarantine dialog.
        quarantineddevicecard.bind(viewState.device.deviceName, viewState.device.destinations, accessModePresentationToUiMapper(viewState.device.accessMode)) {
            ShowSuspiciousHostsDialog.newInstance(
                requestCode = "suspicious hosts dialog request code",
                hosts = viewState.device.destinations.joinToString()
            ).showDialog(fragmentManager = childFragmentManager, tag = "UNQUARANTINE_TAG")
        }
    }

    override fun handleDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            is SuspiciousActivityCommand.SuspiciousDeviceUnquarantinedCommand -> {
                // A limited release picks the one-hour message and any other release picks the
                // permanent one; the cards are then disabled so a second release cannot be started
                // from this screen.
                NotificationBanner.Custom(
                    requireContext(),
                    getString(if (dialogCommand.limited) R.string.suspicious_activity_unquarantine_1h else R.string.suspicious_activity_unquarantine_permanently)
                ).show()
                disableUnquarantineCards()
            }
            is SuspiciousActivityCommand.SuspiciousDeviceImageCommand -> {
                val resourceId = deviceIconResourceIdProvider.getIconResourceId(
                    deviceTypeSpecificity = DeviceTypeSpecificity.CATEGORY, resourceSize = DeviceIconResourceSize.LARGE,
                    category = dialogCommand.quarantinedDevice.category, brand = dialogCommand.quarantinedDevice.brand, model = dialogCommand.quarantinedDevice.model,
                    context = requireContext()
                )

                quarantineddevicecard.setDeviceImage(resourceId)
                // The scroll view hidden in onViewCreated becomes visible only here, so the device
                // settings stay hidden until the icon command arrives.
                setDeviceSettingsScrollVisible(true)
            }
            is SuspiciousActivityCommand.NotQuarantinedCommand -> {
                disableUnquarantineCards()
                showDeviceNotQuarantinedBanner()
            }
            is SuspiciousActivityCommand.DeviceMismatchCommand -> showBanner(getString(R.string.suspicious_activity_invalid_macaddress))
            is SuspiciousActivityCommand.UnquarantineDialogCommand ->
                showUnquarantineDialog(dialogCommand.deviceId, dialogCommand.isTemporary, dialogCommand.destinations)
            else -> return
        }
    }

    /**
     * Returns the scroll view itself for chaining, though no caller here uses the result.
     */
    private fun setDeviceSettingsScrollVisible(isVisible: Boolean): View {
        return device_settings_scroll_view.apply {
            if (isVisible) show() else hide()
        }
    }

    override fun onPause() {
        // Cancels the toast of the last Standard banner so it does not linger once the screen
        // leaves the foreground; the safe call skips this when no banner was shown.
        notificationBanner?.toast?.cancel()

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsReporter.reportScreen(screen = AnalyticsScreen.Quarantine.SuspiciousActivity)

        navigator().setupToolbar(toolbar)

        toolbar.setNavigationIcon(R.drawable.ic_close_24)

        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Loading starts as soon as the view exists; the rendered state and the later commands
        // then arrive through renderViewState and handleDialogCommand.
        viewModel.fetchDevice(args.deviceId)

        setDeviceSettingsScrollVisible(false)

        // Cards do not open the dialog directly; the view model is asked for quarantine data and
        // answers with an UnquarantineDialogCommand carrying the device id, type and destinations.
        unquarantine_1h_card.setOnClickListener { _ ->
            viewModel.getQuarantineData(UnquarantineActionDialog.UnquarantineType.TEMPORARY)
        }

        unquarantine_permanently_card.setOnClickListener {
            viewModel.getQuarantineData(UnquarantineActionDialog.UnquarantineType.PERMANENT)
        }
    }

    private fun showUnquarantineDialog(deviceId: String, isTemporary: Boolean, destinations: Collection<String>) {
        // Only the permanent variant receives the destinations list, converted to a List; the
        // temporary dialog gets just the device id.
        if (isTemporary) {
            UnquarantineActionDialog.create(
                unquarantineType = UnquarantineActionDialog.UnquarantineType.TEMPORARY,
                deviceId = deviceId
            ).showDialog(childFragmentManager, "UNQUARANTINE_TAG")
        } else {
            UnquarantineActionDialog.create(
                unquarantineType = UnquarantineActionDialog.UnquarantineType.PERMANENT,
                deviceId = deviceId,
                destinations = destinations.toList()
            ).showDialog(childFragmentManager, "UNQUARANTINE_TAG")
        }
    }

    // Once the device is no longer quarantined, the cards only report that state
    private fun disableUnquarantineCards() {
        // Replacing the listeners drops the view model calls set in onViewCreated; the 0.5 alpha
        // only dims the cards, which stay clickable and now show the not-quarantined banner.
        unquarantine_1h_card.setOnClickListener { showDeviceNotQuarantinedBanner() }
        unquarantine_1h_card.alpha = 0.5f
        unquarantine_permanently_card.setOnClickListener { showDeviceNotQuarantinedBanner() }
        unquarantine_permanently_card.alpha = 0.5f
    }

    private fun showBanner(message: String) {
        NotificationBanner.Standard(requireContext(), message).also {
            it.show()
            // The reference is stored after showing, so onPause cancels only the newest banner and
            // any earlier one is no longer tracked.
            notificationBanner = it
        }
    }

    private fun showDeviceNotQuarantinedBanner() {
        showBanner(getString(R.string.suspicious_activity_security_event_device_currently_not_quarantined))
    }

    private fun onUnquarantineDialogResult(result: Bundle) {
        // The dialog's Bundle is passed through unchanged, and the view model decides how to read
        // it.
        viewModel.unquarantineSuspiciousDevice(result)
    }
}
