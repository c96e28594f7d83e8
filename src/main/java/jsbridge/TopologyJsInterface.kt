package jsbridge

import android.webkit.JavascriptInterface

/** The object the network picture's page calls (as "Android") when an item is tapped; calls come on a WebView thread. */
class TopologyJsInterface(private val callback: TopologyJsCallback) {

    @JavascriptInterface
    fun onDeviceSelected(macId: String) = callback.onDeviceSelected(macId)

    @JavascriptInterface
    fun onNodeSelected(serial: String) = callback.onNodeSelected(serial)
}
