package hj0

/** What the home's offline state shows, as its presenter drives it. */
interface OfflineStateView {
    fun navigateToAllPodsDeleted()
    fun navigateUp()
    fun showConnectedToWifi(show: Boolean)
    fun showConnectedState(show: Boolean)
    fun showLostConnection()
    fun showOfflineTime(offlineTime: String)
    fun showDisconnected()
}
