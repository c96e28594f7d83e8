/*
 * Implements WifiLocationManager without doing any location work. Only fetchLocation answers, and
 * it reports an error at once; every other method returns without calling any callback it
 * receives.
 */
package wifi.location.noop

import locationconfig.LocationConfig
import locationconstants.WifiLocationConstants
import locationresult.EnablementResultCallback
import locationresult.LocationResult
import locationresult.RegisterResult
import locationresult.RegisterResultCallback
import resultcallback.ResultCallback
import wifilocation.WifiLocationManager

class NoOpWifiLocationManager : WifiLocationManager {
    override fun fetchLocation(onResult: (LocationResult) -> Unit) {
        // The callback runs synchronously, before fetchLocation returns, with a fresh Throwable
        // that has no message.
        onResult(LocationResult.Error(Throwable()))
    }

    override fun reset() {
        // Only references the companion object
        WifiLocationConstants
    }

    /**
     * The callback is never invoked, so callers waiting on it get no answer.
     */
    override fun checkEnabled(locationId: String, callback: (Boolean) -> Unit) {

    }

    override fun setEnablementCallback(enablementResultCallback: EnablementResultCallback) {

    }

    override fun register(
        deeplink: String,
        locationIdentifier: String,
        registerResultCallback: RegisterResultCallback
    ) {
    }

    override fun requestLocation(
        config: LocationConfig,
        locationIdentifier: String,
        onResult: (RegisterResult) -> Unit
    ) {

    }

    override fun stop() {

    }

    override fun addCallback(callback: ResultCallback) {

    }

    override fun release() {
    }

    override fun start() {
    }

    override fun clear() {
    }
}
