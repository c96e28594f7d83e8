/*
 * Shows a web store page for buying a membership during onboarding, then moves on to gateway
 * detection. onActivityCreated enables JavaScript and keeps the WebView hidden until a page
 * finishes loading. It also registers a bridge named "appInterface" whose continue callback
 * navigates, and loads a URL built from the session's user id, location id and token. The
 * presenter is created in onCreateView, so it exists before onResume starts it, and onPause stops
 * it. showPurchaseSheet offers a dialog whose continue action leads to the same destination.
 */
package com.zenlafen.plume.presentation.onboarding.purchaseMembership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import com.zenlafen.plume.presentation.setUp.onboarding.JsWebStoreInterface
import purchase.BaseMvpFragment
import purchase.PurchaseMembershipPresenter
import purchase.PurchaseMembershipView
import webstore.MembershipNotFoundDialog
import prefs.AccountSession
import javax.inject.Inject

class PurchaseMembershipFragment : BaseMvpFragment(), PurchaseMembershipView {

    /**
     * Not injected. It is assigned in onCreateView, so reading it earlier throws because it is
     * lateinit.
     */
    lateinit var presenter: PurchaseMembershipPresenter

    @Inject
    lateinit var appPrefs: AccountSession

    @Inject
    lateinit var onBoardingManager: OnBoardingManager

    /**
     * One dialog instance per fragment, reused by every showPurchaseSheet call.
     */
    private val webStoreDialog = MembershipNotFoundDialog()

    override fun getLayout() = R.layout.fragment_purchase_membership

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        webView?.settings?.javaScriptEnabled = true
        // Once a page finishes loading, the progress bar is hidden and the WebView shown, so the
        // user never sees a half-loaded page.
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                loadingProgressBar?.visibility = View.GONE
                webView?.visibility = View.VISIBLE
            }
        }
        webView?.addJavascriptInterface(JsWebStoreInterface(context,
            object : JsWebStoreInterface.WebStoreListener {
                // The back and order-complete calls from the page are ignored here. Only continue
                // leads anywhere.
                override fun onBack2() {}

                override fun onOrderComplete2() {}

                override fun onContinue2() {
                    // The page calls on a WebView thread: the navigation goes to the main thread.
                    activity?.runOnUiThread { navigateToDetectGateway() }
                }
            }), "appInterface")

        getString(R.string.subscription_webstore_url, appPrefs.userId,
            appPrefs.locationId, "Gamma",
            appPrefs.token)
        // The resource string is filled with, in order, user id, location id, the literal "Gamma"
        // and the session token.
        webView?.loadUrl(
            getString(R.string.subscription_webstore_url, appPrefs.userId,
                appPrefs.locationId, "Gamma",
                appPrefs.token)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Built right after the view is inflated, which is before onActivityCreated and onResume,
        // where the presenter is first used.
        presenter = PurchaseMembershipPresenter(this, onBoardingManager)
        return root
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    private fun navigateToDetectGateway() {
        findNavController().navigate(R.id.action_purchaseMembershipFragment_to_detectGatewayFragment)
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun showPurchaseSheet() {
        // The isVisible check keeps the dialog from being shown twice at once. The continue action
        // is set again before each show.
        if (!webStoreDialog.isVisible) {
            webStoreDialog.setOnContinue { findNavController().navigate(R.id.action_purchaseMembershipFragment_to_detectGatewayFragment) }
            webStoreDialog.show(requireActivity().supportFragmentManager, MembershipNotFoundDialog::class.java.name)
        }
    }

    /**
     * These getters return nullable views, so the safe calls above skip their work when an id
     * finds no view.
     */
    private val webView: WebView? get() = requireView().findViewById(R.id.webvievPurchase)

    private val loadingProgressBar: View? get() = requireView().findViewById(R.id.loadingProgressBar)

}
