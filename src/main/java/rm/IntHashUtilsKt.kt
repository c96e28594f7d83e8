package rm

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest

/** Sets the path of a request. */
object IntHashUtilsKt {

    /** Calls that scope a path to the session's customer and location leave [scope] out. */
    private const val LOCATION_SCOPE =
        "api/Customers/{${NetworkClient.CUSTOMER_ID}}/locations/{${NetworkClient.LOCATION_ID}}/"

    private const val DEFAULT_SCOPE = 2

    /**
     * Puts [path] under [scope]; a [defaults] mask with bit 2 set means the caller left [scope]
     * out, and the path lies under the current location.
     */
    fun applyPath(path: String, scope: String?, defaults: Int, marker: Any?, builder: NetworkRequest.Builder) {
        val prefix = if (defaults and DEFAULT_SCOPE != 0) LOCATION_SCOPE else scope.orEmpty()
        builder.path = prefix + path
    }
}
