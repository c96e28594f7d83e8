package ky

/** Where a screen's cloud request stands. */
sealed class NetworkState {
    object Idle : NetworkState()
    object Loading : NetworkState()
    object Success : NetworkState()
    object NoNetwork : NetworkState()
    class Error(val throwable: Throwable) : NetworkState()
}
