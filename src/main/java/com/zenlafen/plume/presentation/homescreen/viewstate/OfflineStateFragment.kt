/*
 * Shows the home screen's offline state as the view for an OfflinePresenter, which is created and
 * injected in onCreateView and then follows the fragment's onResume and onPause. The presenter
 * calls back into the show methods to fill the connected-network labels, the lost-connection image
 * and text, the offline duration and the alert badge, and into the navigate methods to leave this
 * screen. Toolbar and alert-badge helpers come from the shared main view model once the activity
 * exists. Alert-card taps arrive as a stream that is subscribed on resume and cleared on pause,
 * and a destination-changed listener is likewise added on resume and removed on pause.
 */
package com.zenlafen.plume.presentation.homescreen.viewstate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import bd0.AppComponentHolder
import com.zenlafen.plume.data.source.remote.api.NetworkHelper
import com.zenlafen.plume.domain.entity.alert.AlertCard
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.PlumeDownAlertCard
import com.zenlafen.plume.presentation.home.PlumeDownTroubleshootingActivity
import fd0.PartnerPrefs
import gj0.NavigationAction
import hj0.BaseFragment
import hj0.OfflinePresenter
import hj0.OfflineStateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ql0.AlertBadgeController
import ti0.ActivityUtils
import ti0.FragmentNavigator
import tl0.ToolbarHelper

class OfflineStateFragment : BaseFragment(), OfflineStateView {

    lateinit var presenter: OfflinePresenter
    lateinit var resourceProvider: PartnerPrefs
    var toolbarConfigurator: ToolbarHelper? = null
    var alertsPresenter: AlertBadgeController? = null
    val disposables = CompositeDisposable()
    /**
     * Built with this fragment's destination id and a block that re-observes the membership
     * banner; navigateToAction adds it as a destination-changed listener and popFromStack removes
     * that same instance.
     */
    val navigateAction = NavigationAction(R.id.offlineStateFragment) {
        FragmentNavigator.mainViewModel(this).observeMembershipBanner()
    }


    /**
     * The presenter is assigned in onCreateView before the base class builds the view, so normally
     * its layout is used; the isInitialized check makes an earlier call return the default offline
     * layout instead of throwing on the unset lateinit.
     */
    override fun getLayout(): Int =
            if (::presenter.isInitialized) presenter.layoutResId() else R.layout.plume_offline_view

    override fun getStatusBarColor(): Int = android.R.color.black

    override fun navigateToAllPodsDeleted() {
        // Pops back to homeScreenFragment, keeping it (inclusive is false), so the offline state
        // leaves the back stack and the home screen stays beneath the new destination.
        findNavController().navigate(
                R.id.allPodsDeletedStateFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.homeScreenFragment, false).build()
        )
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Back finishes the whole activity instead of popping a destination; returning true reports
     * the press as handled.
     */
    override fun handleBack(): Boolean {
        activity?.finish()
        return true
    }

    fun findOfflineToolbar(): Toolbar? {
        return requireView().findViewById(R.id.offlinePlumeToolbar)
    }

    /**
     * The helpers are read from the main view model only here, so both stay null until the
     * activity is created, which is why every use of them is null-safe.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentNavigator.mainViewModel(this).also {
            toolbarConfigurator = it.navDrawerView
            alertsPresenter = it.alertSheetView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are never called and the alert badge never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.alert_badge, menu)
        // Hands the inflated badge item to the alerts helper so that later updateBadge and
        // setAlerts calls can change it.
        alertsPresenter?.setAlertBadge(menu.findItem(R.id.alert_badge))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new presenter is made for each view creation and injected before super.onCreateView,
        // so any layout lookup done by the base class already sees this presenter.
        presenter = OfflinePresenter(this)
        (requireActivity().applicationContext as AppComponentHolder).component().inject(presenter)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        // clear, unlike dispose, leaves the container usable, so the subscription added again by
        // observePrimaryButton on the next resume is not disposed at once.
        disposables.clear()
        // Pairs with navigateToAction in onResume, so the listener is registered only while the
        // fragment is resumed.
        popFromStack()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        alertsPresenter?.updateBadge()
        // The badge item is made visible again each time the menu is prepared, after the helper
        // has refreshed its state.
        menu.findItem(R.id.alert_badge)?.isVisible = true
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        alertsPresenter?.updateBadge()
        presenter.onResume()
        observePrimaryButton()
        FragmentNavigator.mainViewModel(this).observeMembershipBanner()
        navigateToAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            ActivityUtils.configure(it)
        }
        // The inflated layout may hold either toolbar; the offline one wins, the SmartThings one
        // is the fallback, and with neither the action bar is left unchanged.
        val offlineToolbar: Toolbar? = findOfflineToolbar() ?: findSmartThingsToolbar()
        offlineToolbar?.let {
            (activity as? AppCompatActivity)?.setSupportActionBar(it)
        }
    }

    fun findSmartThingsToolbar(): Toolbar? {
        return requireView().findViewById(R.id.offlineSmartThingsToolbar)
    }

    fun findPodImage(): ImageView {
        return requireView().findViewById(R.id.imagePod)
    }

    fun findConnectedToText(): TextView? {
        return requireView().findViewById(R.id.tvConnectedTo)
    }

    fun findLostConnectionText(): TextView {
        return requireView().findViewById(R.id.tvLostConnection)
    }

    fun findOngoingForText(): TextView {
        return requireView().findViewById(R.id.tvOngoingFor)
    }

    fun findSmartThingsConnectedText(): TextView? {
        return requireView().findViewById(R.id.tvSmartThingsConnectedTo)
    }


    override fun showConnectedToWifi(show: Boolean) {
        // With a null or blank SSID the generic connected text is shown; otherwise the SSID fills
        // the connected_to_x format, so an SSID of "Home" is passed as its argument.
        val connectedSSID = NetworkHelper.getConnectedSSID(activity)
        findConnectedToText()?.text = if (connectedSSID.isNullOrBlank()) {
            getString(R.string.connected_to_wifi)
        } else {
            getString(R.string.connected_to_x, connectedSSID)
        }
        // Bringing the toolbar to the front keeps it above overlapping views before the helper
        // sets it up.
        findOfflineToolbar()?.let {
            it.bringToFront()
            configureToolbar(it)
        }
    }

    fun configureToolbar(toolbar: Toolbar) {
        // Does nothing until onActivityCreated has set the helper; it then hides two toolbar
        // entries and shows the two security ones.
        toolbarConfigurator?.setupToolbar(toolbar)
        toolbarConfigurator?.hideViewById(R.id.adaptiveWiFi)
        toolbarConfigurator?.hideViewById(R.id.homePass)
        toolbarConfigurator?.showViewById(R.id.security)
        toolbarConfigurator?.showViewById(R.id.securityPhysical)
    }

    override fun showConnectedState(show: Boolean) {
        // Same SSID rule as showConnectedToWifi, but written to the SmartThings label and toolbar.
        val connectedSSID = NetworkHelper.getConnectedSSID(activity)
        findSmartThingsConnectedText()?.text = if (connectedSSID.isNullOrBlank()) {
            getString(R.string.connected_to_wifi)
        } else {
            getString(R.string.connected_to_x, connectedSSID)
        }
        findSmartThingsToolbar()?.let {
            it.bringToFront()
            configureToolbar(it)
        }
    }

    override fun showLostConnection() {
        findPodImage().setImageResource(R.drawable.gfx_no_internet_connection_isp_pod)
        findLostConnectionText().setText(R.string.lost_internet_connection)
    }

    override fun showOfflineTime(offlineTime: String) {
        findOngoingForText().text = offlineTime
    }

    override fun showDisconnected() {
        // Marks the badge as disconnected, then invalidateOptionsMenu triggers
        // onPrepareOptionsMenu so the badge is redrawn.
        alertsPresenter?.setAlerts(SummaryResponse.ConnectionState.DISCONNECTED)
        activity?.invalidateOptionsMenu()
    }

    fun handleAlertCard(card: AlertCard) {
        // Only a PlumeDownAlertCard opens the troubleshooting screen; any other card is ignored.
        when (card) {
            is PlumeDownAlertCard -> {
                PlumeDownTroubleshootingActivity.start(activity)
            }
            else -> {
            }
        }
    }

    fun popFromStack() {
        findNavController().removeOnDestinationChangedListener(navigateAction)
    }

    fun observePrimaryButton() {
        // Nothing is subscribed while the alerts helper is null; otherwise cards are delivered on
        // the main thread so handleAlertCard and the error dialog touch views safely, and an error
        // ends the subscription until the next resume.
        alertsPresenter?.let {
            disposables.add(
                it.primaryButton
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { card -> handleAlertCard(card) },
                        { e -> showErrorDialog(message = e.localizedMessage) }
                    )
            )
        }
    }

    fun navigateToAction() {
        findNavController().addOnDestinationChangedListener(navigateAction)
    }
}
