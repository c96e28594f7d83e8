/*
 * Shows the Wi-Fi settings screen for the current location: a pager of access zones with their
 * passwords, an SSID header and a button to add a password. Each resume registers with the event
 * bus and the realtime channels, then reloads the dashboard from the customer API. onPause undoes
 * all of that, cancels every pending subscription held in disposables and drops the pager adapter,
 * while keeping the selected page. Bus events from the pages lead to navigation, to confirmation
 * dialogs, or to API calls that update or delete passwords and zones. Every success, and every
 * error other than a connection error, ends in another dashboard reload. One loading indicator,
 * switched through setLoading, shows when work is in progress.
 */
package com.zenlafen.plume.presentation.settings

import analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.galdenix.residential.data.wifinetwork.model.PasswordInvitationApiModel
import com.galdenix.residential.presentation.core.viewmodel.WifiSettingsViewModel
import com.zenlafen.plume.data.model.entity.WiFiDashboard
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment.DialogResult
import com.zenlafen.plume.presentation.device.DeviceDetailsFragment
import com.zenlafen.plume.presentation.wifi.model.WiFiDashboardUiModel
import com.squareup.otto.Subscribe
import logging.ErrorReporter
import directions.WifiSettingsDirections
import bus.BusRegistry
import homeevents.AccessZoneEvents
import homeevents.DeviceEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.pow
import logging.ErrorLogger
import mappers.PasswordMapper
import mappers.WiFiDashboardMapper
import messages.showErrorMessage
import messages.showSnackbar
import navigation.DestinationMapper
import networkevents.TopologyEvent
import networkevents.WifiNetworkEvent
import partner.PartnerPrefs
import passwords.PasswordEvents
import prefs.AccountSession
import realtime.PubNubClient as RealtimeClient
import resources.ResourceProvider
import screens.BaseFragment
import screens.DevicesBottomSheet
import screens.WifiPagerAdapter
import screens.WifiSettingsArgs
import toolbars.setupToolbar
import uiutils.FragmentNavigator
import uiutils.ViewUtils

class WifiSettingsFragment : BaseFragment() {

    @Inject
    lateinit var customerApi: CustomerApi

    @Inject
    lateinit var appPrefs: AccountSession

    @Inject
    lateinit var pubNub: RealtimeClient

    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val viewModel by viewModels<WifiSettingsViewModel>()

    /**
     * Holds every API request and dialog-result subscription. It is cleared in onPause, and after
     * that none of their callbacks run.
     */
    private val disposables = CompositeDisposable()

    /**
     * When false, the next renderDashboard jumps once to the page for the zone type passed in the
     * arguments and then sets this back to true. It starts as true, so no jump happens without
     * that argument, and a HOME argument also leaves it true.
     */
    private var isRandomMacPending = true

    lateinit var viewPager: ViewPager

    lateinit var ssidTextView: TextView

    lateinit var fab: FloatingActionButton

    /**
     * Nullable because onPause discards it; renderDashboard builds a new one whenever it is null.
     */
    private var pagerAdapter: WifiPagerAdapter? = null

    /**
     * Zone type read from the navigation arguments in onCreate; renderDashboard only checks
     * whether it is GUEST.
     */
    private var initialAccessZoneType: AccessZoneUiModel.Type? = null

    /**
     * Page index saved by onPageSelected and by onPause, and restored after each render, so a
     * reload or resume keeps the same tab selected.
     */
    private var currentPage = 0

    private val args by navArgs<WifiSettingsArgs>()

    /**
     * Applied in renderDashboard, where it replaces the limit of 2 set in setupViews once data is
     * shown.
     */
    private val pageLimit = 3

    @get:LayoutRes
    override val layout = R.layout.wifi_settings_fragment

    override val statusBarColor = android.R.color.white

    /**
     * The bus handlers below only receive events between the register call in onResume and the
     * unregister call in onPause. Here the access zone screen is opened with false, while
     * onEditAccessZoneEvent passes true.
     */
    @Subscribe
    fun onCreatePasssword(event: AccessZoneEvents.CreatePasswordEvent) {
        FragmentNavigator.navigate(this, WifiSettingsDirections.actionToAccessZone(event.accessZone, false))
        analyticsManager.track("Homepass - New PW", mapOf("Access zone type" to event.accessZone.type.name))
    }

    @Subscribe
    fun onDeviceSelectedEvent(event: DeviceEvents.DeviceSelectedEvent) {
        // The details fragment is added to the child manager by tag only, with no container view.
        childFragmentManager.beginTransaction()
            .add(DeviceDetailsFragment.newInstance(event.mac), "DeviceDetailsFragment")
            .commit()
        analyticsManager.trackEvent("Tapped on Device")
    }

    @Subscribe
    fun onEditAccessZoneEvent(accessZoneEvent: AccessZoneEvents.EditAccessZoneEvent) {
        FragmentNavigator.navigate(this, WifiSettingsDirections.actionToAccessZone(accessZoneEvent.accessZone, true))
    }

    @Subscribe
    fun onPasswordDeleted(passwordDeleteEvent: PasswordEvents.PasswordDeleteEvent) {
        // Only asks for confirmation; the delete request runs from onPasswordDeleteConfirmed after
        // a positive click.
        showDeletePasswordDialog(passwordDeleteEvent.password)
    }

    @Subscribe
    fun onPasswordDisabled(passwordDisableEvent: PasswordEvents.PasswordDisableEvent) {
        // Only asks for confirmation; the update runs from onPasswordDisableConfirmed after a
        // positive click.
        showDisablePasswordDialog(passwordDisableEvent.password)
    }

    @Subscribe
    fun onPasswordEdited(passwordEditEvent: PasswordEvents.PasswordEditEvent) {
        FragmentNavigator.navigate(
            this,
            WifiSettingsDirections.actionToEditPassword(
                passwordEditEvent.accessZone,
                passwordEditEvent.password
            )
        )
    }

    @Subscribe
    fun onPasswordEnabled(passwordEnableEvent: PasswordEvents.PasswordEnableEvent) {
        // Unlike disabling, enabling sends the update at once, with no confirmation dialog.
        updatePassword(passwordEnableEvent.password, R.string.password_enabled)
    }

    @Subscribe
    fun onShare(passwordShareEvent: PasswordEvents.PasswordShareEvent) {
        // With invitations enabled, the shared text carries a link created by the API; otherwise
        // the raw encryption key is shared directly.
        if (partnerPrefs.isPasswordInvitationEnabled()) {
            requestPasswordInvitation(passwordShareEvent.password)
        } else {
            sharePassword(passwordShareEvent.password.encryptionKey.toString())
        }
    }

    @Subscribe
    fun onShowConnectedDevices(devicesEvent: PasswordEvents.PasswordDevicesEvent) {
        // Lists the devices using this password, under a title that names its key.
        DevicesBottomSheet.newInstance(
            devicesEvent.password.devices,
            getString(
                R.string.x_is_used_by,
                devicesEvent.password.encryptionKey
            ),
            null,
            false
        ).show(childFragmentManager, "DevicesBottomSheet")
    }

    @Subscribe
    fun onTopologyEvent(event: TopologyEvent?) {
        // Any topology or network event triggers a full reload; the event itself is never read, so
        // null is accepted.
        refreshDashboard()
    }

    @Subscribe
    fun onWifiNetworkEvent(event: WifiNetworkEvent?) {
        refreshDashboard()
    }

    @Subscribe
    fun onAccessZoneDeleted(accessZoneDeleteEvent: PasswordEvents.AccessZoneDeleteEvent) {
        // password may be null; the dialog then names the zone's description instead of a key.
        showDeleteAccessZoneDialog(
            accessZoneDeleteEvent.accessZone,
            accessZoneDeleteEvent.password
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument key is checked first, so args is only read when the type was actually
        // passed.
        if (arguments?.containsKey("EXTRA_ACCESS_ZONE_TYPE") == true) {
            initialAccessZoneType = args.accessZoneType
            // Only a non-HOME type arms the one-time jump in renderDashboard. For example, GUEST
            // gives false here and later selects page 1.
            isRandomMacPending = initialAccessZoneType == AccessZoneUiModel.Type.HOME
        }
        appPrefs.setWifiSettingsOpened(true)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so bus and realtime events only arrive while the screen is resumed.
        BusRegistry.unregister(this)
        pubNub.unsubscribe(arrayOf(
            ".wifiNetwork",
            ".topology",
            ".topology"
        ))
        // Cancels all in-flight requests and dialog-result subscriptions; their results are no
        // longer delivered.
        disposables.clear()
        // The page must be read before the adapter is removed; renderDashboard restores it on the
        // next load.
        currentPage = viewPager.currentItem
        viewPager.removeAllViews()
        viewPager.adapter = null
        pagerAdapter = null
    }

    override fun onResume() {
        super.onResume()
        BusRegistry.register(this)
        pubNub.subscribe(arrayOf(
            ".wifiNetwork",
            ".topology",
            ".topology"
        ))
        // A reload is needed on every resume because onPause threw away the adapter and its pages.
        refreshDashboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first, since viewPager, ssidTextView and fab are lateinit and are
        // assigned there.
        setupViews(view)
        setupToolbar(
            toolbar = view.findViewById<Toolbar>(R.id.toolbar),
            titleRes = R.string.wifi_settings_title,
            backIconRes = R.drawable.ic_icon_back,
            backAction = { FragmentNavigator.popBack(this) }
        )
    }

    private fun onAddPasswordButtonClicked(view: View) {
        // getAccessZone may return null for the current page. That case goes to the generic
        // create-password flow and is tracked as GUEST.
        val accessZone = pagerAdapter?.getAccessZone(viewPager.currentItem)
        val analytics = mutableMapOf<String, String>()
        if (accessZone == null) {
            FragmentNavigator.navigate(
                this,
                WifiSettingsDirections.actionToCreatePassword()
            )
            analytics["Access zone type"] = AccessZone.Type.GUEST.name
        } else {
            // Hands the zone to the view model; no navigation happens in this branch.
            viewModel.onAccessZoneSelected(accessZone)
            analytics["Access zone type"] = accessZone.type.name
        }
        analyticsManager.track("Homepass - New PW", analytics)
    }

    private fun onAddPasswordClicked(view: View) {
        EditWifiActivity.startPasswordEdit(requireContext(), false)
    }

    private fun onAccessZoneDeleteConfirmed(
        accessZone: AccessZoneUiModel,
        event: DialogResult
    ) {
        // Only a positive click deletes, and any other result is ignored. Analytics is sent when
        // the delete is requested, not when it succeeds.
        if (event == DialogResult.PositiveClicked) {
            deleteAccessZone(accessZone, R.string.password_deleted)
            analyticsManager.trackEvent("Homepass - PW Delete")
        }
    }

    private fun onPasswordDeleteConfirmed(
        password: PasswordUiModel,
        event: DialogResult
    ) {
        if (event == DialogResult.PositiveClicked) {
            deletePassword(password)
        }
    }

    private fun onPasswordDisableConfirmed(
        password: PasswordUiModel,
        event: DialogResult
    ) {
        if (event == DialogResult.PositiveClicked) {
            updatePassword(password, R.string.password_disabled)
        }
    }

    /** Operations */

    private fun showNoInternet() {
        // Used for every ConnectionException. The retry action reloads the dashboard; it does not
        // repeat the request that failed.
        fab.showSnackbar(
            text = getString(R.string.step_event_no_internet_connection),
            actionText = getString(R.string.retry),
            action = { refreshDashboard() },
            duration = 0
        )
    }

    private fun requestPasswordInvitation(password: PasswordUiModel) {
        // Every API call in this class reads the customer id and location id from appPrefs at the
        // moment of the call.
        val token = appPrefs.getCustomerId()
        val deviceId = appPrefs.locationId
        // accessZoneId is forced with !!, so a password without a zone id throws before any
        // request is made; the other password calls below do the same.
        disposables.add(
            customerApi.createPasswordInvitation(
                token,
                deviceId,
                password.accessZoneId!!,
                password.id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onInvitationCreated(it) },
                    { onInvitationError(it) }
                )
        )
    }

    /** Success */

    private fun onInvitationCreated(invitationResponse: PasswordInvitationApiModel) {
        shareInvitationLink(invitationResponse.url)
    }

    /** Error */

    private fun onInvitationError(throwable: Throwable) {
        // The same error pattern as the other handlers: a connection failure offers a retry, and
        // anything else reloads and shows the exception message.
        if (throwable is ConnectionException) {
            showNoInternet()
        } else {
            refreshDashboard()
            viewPager.showSnackbar(
                text = throwable.message,
                duration = 0
            )
        }
    }

    /**
     * actionResText is the snackbar text shown on success; the only caller passes
     * password_deleted.
     */
    private fun deleteAccessZone(accessZone: AccessZoneUiModel, actionResText: Int) {
        val token = appPrefs.getCustomerId()
        val deviceId = appPrefs.locationId
        disposables.add(

            customerApi.deleteZone(
                token,
                deviceId,
                accessZone.id!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onDeleteZoneSuccess(actionResText, it) },
                    { onDeleteZoneError(it) }
                )
        )
    }

    /** Passwords */

    private fun deletePassword(password: PasswordUiModel) {
        val token = appPrefs.getCustomerId()
        val deviceId = appPrefs.locationId
        disposables.add(
            customerApi.deleteZoneKey(
                token,
                deviceId,
                password.accessZoneId!!,
                password.id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onDeleteKeySuccess(it) },
                    { onDeleteKeyError(it) }
                )
        )
    }

    /** Success */

    private fun onDeleteKeySuccess(response: List<*>) {
        refreshDashboard()
        viewPager.showSnackbar(
            textRes = R.string.password_deleted,
            duration = 0
        )
    }

    private fun onDeleteKeyError(throwable: Throwable) {
        if (throwable is ConnectionException) {
            showNoInternet()
        } else {
            refreshDashboard()
            viewPager.showSnackbar(
                text = throwable.message,
                duration = 0
            )
        }
    }

    private fun updatePassword(password: PasswordUiModel, actionResText: Int) {
        // Enabling and disabling both use this update and differ only in the snackbar text.
        // Loading is cleared by renderDashboard after a successful reload, or at the end of
        // onPasswordUpdateError.
        setLoading(true)

        val token = appPrefs.getCustomerId()
        val deviceId = appPrefs.locationId

        // The request body is produced by PasswordMapper from the UI model as it arrives here.
        disposables.add(
            customerApi.updatePassword(
                token,
                deviceId,
                password.accessZoneId!!,
                password.id,
                PasswordMapper.toApiModel(password)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onPasswordUpdateSuccess(actionResText, it) },
                    { onPasswordUpdateError(it) }
                )
        )
    }

    /** Success */

    fun onDeleteZoneSuccess(actionResText: Int, response: List<*>) {
        refreshDashboard()
        viewPager.showSnackbar(
            textRes = actionResText,
            duration = 0
        )
    }

    /** Error */

    fun onDeleteZoneError(throwable: Throwable) {
        if (throwable is ConnectionException) {
            showNoInternet()
        } else {
            refreshDashboard()
            viewPager.showSnackbar(
                text = throwable.message,
                duration = 0
            )
        }
    }

    /** Success */

    fun onPasswordUpdateSuccess(actionResText: Int, response: List<*>) {
        refreshDashboard()
        viewPager.showSnackbar(
            textRes = actionResText,
            duration = 0
        )
    }

    /** Error */

    fun onPasswordUpdateError(throwable: Throwable) {
        if (throwable is ConnectionException) {
            showNoInternet()
        } else {
            refreshDashboard()
            viewPager.showSnackbar(
                text = throwable.message,
                duration = 0
            )
        }
        // Clears, on both error branches, the loading state set at the start of updatePassword.
        setLoading(false)
    }

    private fun shareInvitationLink(invitationLink: String) {
        // The shared text combines the stored SSID with the invitation URL returned by the API.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_password_body, appPrefs.getSsid(), invitationLink)
            )
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_wifi_subject))
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser_title)))
        analyticsManager.trackEvent("Homepass - PW Share")
    }

    private fun sharePassword(password: String) {
        // Uses context?. throughout, so when the fragment has no context nothing is built or
        // started.
        val subject = context?.getString(R.string.share_wifi_subject)

        // Both the text resource and the partner name come from partnerPrefs, so the wording
        // depends on the partner settings.
        val body = context?.getString(
            partnerPrefs.getShareTextRes(),
            partnerPrefs.getPartnerName(),
            appPrefs.getSsid(),
            password
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            type = "text/plain"
        }
        context?.startActivity(
            Intent.createChooser(
                shareIntent,
                context?.getString(R.string.share_chooser_title)
            )
        )
    }

    private fun showDeleteAccessZoneDialog(
        accessZone: AccessZoneUiModel,
        password: PasswordUiModel?
    ) {
        val title = getString(R.string.delete_password)

        val message = if (password == null) {
            getString(R.string.deleting_password_will_disconnect, accessZone.description)
        } else {
            getString(R.string.deleting_password_will_disconnect, password.encryptionKey)
        }
        val dialog = BlurredDialogFragment.newInstance(
            title,
            message,
            getString(R.string.delete),
            getString(R.string.cancel),
            null,
            resourceProvider.getColor(R.color.sore)
        )
        // Every result goes to onAccessZoneDeleteConfirmed, which only acts on a positive click.
        disposables.add(
            dialog.dialogResults()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onAccessZoneDeleteConfirmed(
                        accessZone,
                        it
                    )
                }
        )
        // Uses the same tag, DELETE_PASSWORD_TAG, as showDeletePasswordDialog.
        dialog.show(childFragmentManager, Defaults.DELETE_PASSWORD_TAG)
    }

    private fun showDeletePasswordDialog(password: PasswordUiModel) {
        val title = getString(R.string.delete_password)
        val message = getString(R.string.deleting_password_will_disconnect, password.encryptionKey)
        val dialog = BlurredDialogFragment.newInstance(
            title,
            message,
            getString(R.string.delete),
            getString(R.string.cancel),
            null,
            resourceProvider.getColor(R.color.sore)
        )
        // The two password dialogs disable cancel; the access zone delete dialog above does not.
        dialog.disableCancel()
        dialog.show(childFragmentManager, Defaults.DELETE_PASSWORD_TAG)
        disposables.add(
            dialog.dialogResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPasswordDeleteConfirmed(password, it) }
        )
    }

    private fun showDisablePasswordDialog(password: PasswordUiModel) {
        val title = getString(R.string.disable_password)
        val message = getString(R.string.diabling_password_will_freeze, password.encryptionKey)
        val dialog = BlurredDialogFragment.newInstance(
            title,
            message,
            getString(R.string.disable),
            getString(R.string.cancel),
            null,
            resourceProvider.getColor(R.color.sore)
        )
        dialog.disableCancel()
        dialog.show(childFragmentManager, Defaults.DISABLE_PASSWORD_TAG)
        disposables.add(
            dialog.dialogResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPasswordDisableConfirmed(password, it) }
        )
    }

    private fun renderDashboard(dashboardView: View, state: WiFiDashboardUiModel) {
        // A new adapter is created after each onPause, because onPause sets this field to null.
        if (pagerAdapter == null) {
            pagerAdapter = WifiPagerAdapter(childFragmentManager)
        }
        // The adapter, page limit and SSID are set even in demo mode, before the early return.
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = pageLimit
        ssidTextView.text = state.ssid

        // In demo mode the pager gets no dashboard data, and refreshDashboard hides the loading
        // indicator itself.
        if (appPrefs.isDemoMode()) return

        pagerAdapter?.updateDashboard(state)
        // Restores the page saved by onPause or by onPageSelected.
        viewPager.currentItem = currentPage
        setLoading(false)
        (dashboardView.findViewById<View>(R.id.TabLayout) as TabLayout).setupWithViewPager(viewPager)
        /** Jumps once to the page of the access zone type passed in the arguments. */
        if (!isRandomMacPending) {
            // GUEST maps to page 1 and any other non-HOME type to page 2. The flag is then reset,
            // so later reloads keep the saved page.
            viewPager.currentItem = if (initialAccessZoneType == AccessZoneUiModel.Type.GUEST) 1 else 2
            isRandomMacPending = true
        }
    }

    private fun setLoading(loading: Boolean) {
        // view is null before the view is created and after it is destroyed; the call then does
        // nothing.
        view?.findViewById<View>(R.id.loadingIndicator)?.let { loadingIndicator ->
            if (loading) {
                ViewUtils.show(loadingIndicator)
            } else {
                ViewUtils.hide(loadingIndicator)
            }
        }
    }

    /**
     * Dashboard.
     */
    private fun refreshDashboard() {
        setLoading(true)

        val token = appPrefs.getCustomerId()
        val deviceId = appPrefs.locationId

        // Demo mode skips the API and renders an empty WiFiDashboard that holds only the stored
        // SSID.
        if (appPrefs.isDemoMode()) {
            val dashboard = WiFiDashboard()
            dashboard.ssid = appPrefs.getSsid()
            onDashboardLoaded(dashboard)
            setLoading(false)
            return
        }

        // Results arrive on the main thread, where renderDashboard updates views.
        disposables.add(
            customerApi.getWiFiDashboard(token, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onDashboardLoaded(it) },
                    { onDashboardError(it) }
                )
        )
    }

    /** Loaded */
    private fun onDashboardLoaded(dashboard: WiFiDashboard) {
        // requireView throws when the fragment has no view at this point.
        renderDashboard(requireView(), WiFiDashboardMapper.toUiModel(dashboard))
    }

    /** Error */
    private fun onDashboardError(error: Throwable) {
        if (error is ConnectionException) {
            showNoInternet()
        } else {
            showError(error)
        }
        setLoading(false)
    }

    /** Error */
    private fun showError(error: Throwable? = null) {
        // Every non-null error is reported, whatever its type.
        error?.let { ErrorReporter.report(it) }
        // An ApiException is logged and shows the server's callbackApiError message. Any other
        // error shows its own message, or nothing when that message is null.
        if (error is ApiException) {
            ErrorLogger.log(
                error,
                error.callbackApiError.message
            )
            this.activity?.let {
                it.showErrorMessage(
                    null,
                    error.callbackApiError.message
                )
            }
        } else {
            error?.message?.let {
                this.activity?.let { activity -> activity.showErrorMessage(null, it) }
            }
        }
    }

    private fun setupViews(view: View) {
        ssidTextView = view.findViewById(R.id.TextView_ssid)
        viewPager = view.findViewById(R.id.ViewPager_category)
        fab = view.findViewById(R.id.FloatingActionButton_addPassword)

        setupAppBar(view)

        // Tapping the SSID opens the edit activity with false, while the FAB adds a password for
        // the current page's zone.
        ssidTextView.setOnClickListener { onAddPasswordClicked(it) }

        fab.setOnClickListener { onAddPasswordButtonClicked(it) }

        // Starting limit; renderDashboard raises it to pageLimit once data is shown.
        viewPager.offscreenPageLimit = 2

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A null zone is reported as GUEST, as in onAddPasswordButtonClicked.
                val accessZone = pagerAdapter?.getAccessZone(position)
                analyticsManager.track(
                    "Homepass - Header Home",
                    mapOf(
                        "Access zone type" to (accessZone?.type?.name ?: AccessZone.Type.GUEST.name)
                    )
                )
                // Keeps currentPage in step, so a reload restores the tab that was chosen.
                currentPage = position
            }

        })
    }

    private fun setupAppBar(view: View) {
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.AppBarLayout_toolbar)
        val linearLayoutSsid = view.findViewById<LinearLayout>(R.id.LinearLayout_ssid)
        val divider = view.findViewById<View>(R.id.divider)
        linearLayoutSsid.visibility = View.VISIBLE
        appBarLayout.addOnOffsetChangedListener { layout, verticalOffset ->
            onAppBarOffsetChanged(linearLayoutSsid, divider, layout, verticalOffset)
        }
    }

    /** Fades the SSID header and divider out as the app bar collapses. */
    private fun onAppBarOffsetChanged(
        linearLayout: LinearLayout,
        divider: View,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // percentage is 0 when the bar is expanded and 1 when it is fully collapsed, and alpha =
        // (1 - percentage)^6. At half collapse, 0.5^6 = 0.015625, so the header is almost
        // invisible well before the bar is fully collapsed.
        val maxScroll = appBarLayout.totalScrollRange.toFloat()
        val percentage = abs(verticalOffset) / maxScroll
        val alpha = (1 - percentage.toDouble()).pow(6)
        linearLayout.alpha = alpha.toFloat()
        divider.alpha = alpha.toFloat()
    }

    /**
     * Fragment tags for the confirmation dialogs shown in childFragmentManager.
     */
    companion object Defaults {
        val DELETE_PASSWORD_TAG = "DELETE_PASSWORD_TAG"
        val DISABLE_PASSWORD_TAG = "DISABLE_PASSWORD_TAG"
    }
}
