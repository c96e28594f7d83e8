/*
 * Shows the account page in a web view titled through the toolbar. Whatever URL is passed in, it
 * always loads the partner's account URL without cookies. For the residential business unit it
 * instead launches the app whose package name is stored in resources and finishes the activity. If
 * no launch intent is found, it stays on the web page.
 */
package com.zenlafen.plume.presentation.account

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.BusinessUnit
import javax.inject.Inject
import partner.PartnerPrefs
import web.WebViewFragment

class AccountFragment : WebViewFragment() {

    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (partnerPrefs.businessUnit == BusinessUnit.RESIDENTIAL) {
            val launchIntentForPackage = context?.packageManager?.getLaunchIntentForPackage(context?.resources?.getString(R.string.my_mobile_package_name).orEmpty())
                ?: return

            context?.startActivity(launchIntentForPackage)
            activity?.finish()
        }
    }

    override fun onViewCreated(createdView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(createdView, savedInstanceState)

        (createdView.findViewById<View>(R.id.toolbar) as Toolbar).run {
            setTitle(R.string.account)
        }
    }

    override fun loadPage(webView: WebView, url: String, cookies: Map<String, String>?) {
        super.loadPage(webView, partnerPrefs.accountUrl, null)
    }
}
