package web

import android.content.Context
import client.mobile.app.ui.web.BaseWebFragment
import injection.FragmentInjector

/**
 * A web page screen whose page its subclass chooses (BaseWebFragment.loadPage); the app's
 * component fills the subclass's injected fields when it attaches.
 */
open class WebViewFragment : BaseWebFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }
}
