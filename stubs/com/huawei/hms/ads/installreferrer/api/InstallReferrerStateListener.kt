// Stand-in for the listener interface of Huawei's install referrer library (not served by the registry): only the interface, so that the Branch SDK's Huawei referrer class loads on the JVM; no client class stands here, so Branch finds no Huawei store and skips it.
package com.huawei.hms.ads.installreferrer.api

/** The state of a connection to the store's referrer service (Branch's listener implements it). */
interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)

    fun onInstallReferrerServiceDisconnected()
}
