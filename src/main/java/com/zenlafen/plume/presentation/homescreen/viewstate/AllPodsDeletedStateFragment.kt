/*
 * Screen shown when every pod has been deleted, offering to add pods or buy more depending on
 * partner settings. onViewCreated builds the presenter and installs the toolbar, onActivityCreated
 * fetches the toolbar helper and hides drawer entries, and onResume and onPause forward to the
 * presenter. Add taps navigate to the addPods destination, buy taps open a URL or partner page,
 * and each tap logs an analytics event.
 */
package com.zenlafen.plume.presentation.homescreen.viewstate

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.common.WebActivity
import fd0.PartnerPrefs
import hj0.AllPodsDeletedPresenter
import hj0.BaseViewStateFragment
import javax.inject.Inject
import ti0.FragmentNavigator
import tl0.ToolbarHelper
import vh0.AccountSession
import yl.WebLauncher

class AllPodsDeletedStateFragment : BaseViewStateFragment() {

    override val layout: Int = R.layout.all_pods_deleted_view
    override val statusBarColor: Int = R.color.toolbar_transparent

    override val shouldUseCustomBack = false

    private lateinit var presenter: AllPodsDeletedPresenter

    @Inject
    lateinit var customerRepository: CustomerRepository
    @Inject
    lateinit var webLauncher: WebLauncher
    @Inject
    lateinit var appPrefs: AccountSession
    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    private lateinit var navDrawerView: ToolbarHelper

    /**
     * Each of these getters looks the view up again on every access and throws through requireView
     * if the fragment has no view.
     */
    private val buyMorePodsButton: View
        get() = requireView().findViewById(R.id.buyMorePodsButton)

    private val addPodTextView: View
        get() = requireView().findViewById(R.id.textViewAddPod)

    private val allPodsTextView: View
        get() = requireView().findViewById(R.id.textViewAllPods)

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbarAllPodsDeleted)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be assigned before setupNavDrawer runs, because that method uses it.
        navDrawerView = FragmentNavigator.getNavigationHelper(this).toolbarHelper
        setupNavDrawer()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created here, so onResume and onPause assume onViewCreated has already
        // run.
        presenter = AllPodsDeletedPresenter(customerRepository, findNavController())
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        toolbar.bringToFront()
        setupButtonVisibility()
    }

    private fun setupNavDrawer() {
        navDrawerView.setupToolbar(toolbar)
        navDrawerView.hideViewById(R.id.adaptiveWiFi)
        navDrawerView.hideViewById(R.id.homePass)
        navDrawerView.hideViewById(R.id.legacyWiFi)
        navDrawerView.hideViewById(R.id.security)
        navDrawerView.hideViewById(R.id.securityPhysical)
    }

    private fun setupButtonVisibility() {
        if (partnerPrefs.showAddPods) {
            addPodTextView.visibility = View.VISIBLE
            // Both views reach navigateToAddPods; only the tracked analytics event differs between
            // the all-pods text and the add-pod text.
            allPodsTextView.setOnClickListener { onAddPodClicked() }
            addPodTextView.setOnClickListener { onPlusMenuClicked() }
        }

        if (partnerPrefs.showBuyMorePods) {
            buyMorePodsButton.visibility = View.VISIBLE
            buyMorePodsButton.setOnClickListener { onBuyPodClicked() }
        }
    }

    private fun onAddPodClicked() {
        navigateToAddPods()
        analytics.trackEvent("User tapped \"Add a Nimbus Pod...\" from all pods deleted screen")
    }

    private fun onPlusMenuClicked() {
        navigateToAddPods()
        analytics.trackEvent("User taps on the \"+\" menu")
    }

    /**
     * The buy hub flag takes priority over the partner settings. With it on, buy_hub_url opens.
     * Otherwise a partner URL opens if one is present, and if not, the partner page is opened with
     * the context. The analytics event is logged in every branch.
     */
    private fun onBuyPodClicked() {
        if(appPrefs.isBuyHubEnabled) {
            val url = resources.getString(R.string.buy_hub_url)
            openUrl(url)
        } else {
            if (partnerPrefs.hasPartnerBuyUrl()) {
                val buyUrl = partnerPrefs.getPartnerBuyUrl()
                openUrl(buyUrl)
            } else {
                // With no context, nothing opens, yet the event below is still tracked.
                context?.let {
                    partnerPrefs.openPartnerBuyPage(it)
                }
            }
        }
        analytics.trackEvent("Support - Buy a Pod")
    }

    private fun navigateToAddPods() {
        findNavController().navigate(R.id.addPods)
    }

    private fun openUrl(url: String?) {
        if (partnerPrefs.isWebLaunchEnabled()) {
            // With web launch enabled, the URL goes through the launcher with openWebPage passed
            // as its lambda; otherwise WebActivity opens it directly.
            webLauncher.launch(url) { openWebPage(url) }
        } else {
            openWebPage(url)
        }
    }

    private fun openWebPage(url: String?) {
        WebActivity.start(context, resources.getString(com.zendesk.sdk.R.string.app_name), url)
    }
}
