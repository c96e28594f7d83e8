package client.mobile.app.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlafen.plume.iguana.R

/**
 * A web page in the app: the page at the argument [ARG_URL], titled [ARG_TITLE]. Back first goes
 * back in the page's history; at its first page it leaves the screen only when [isBackAllowed].
 * The toolbar's arrow always leaves.
 */
open class BaseWebFragment : Fragment() {

    protected lateinit var webView: WebView

    open fun isBackAllowed(): Boolean = true

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                webView.canGoBack() -> webView.goBack()
                isBackAllowed() -> leave()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = arguments?.getString(ARG_TITLE)
        toolbar.setNavigationOnClickListener { leave() }
        webView = view.findViewById(R.id.webPage)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        loadPage(webView, arguments?.getString(ARG_URL).orEmpty(), null)
    }

    /** Loads [url] with [cookies] set for it; a screen without a page argument loads nothing. */
    open fun loadPage(webView: WebView, url: String, cookies: Map<String, String>?) {
        if (url.isEmpty()) return
        cookies?.forEach { (name, value) -> CookieManager.getInstance().setCookie(url, "$name=$value") }
        webView.loadUrl(url)
    }

    private fun leave() {
        backCallback.isEnabled = false
        if (!runCatching { findNavController().navigateUp() }.getOrDefault(false)) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
    }
}
