package viewstate

/**
 * The shared starting state of screens that keep no state of their own before their first load
 * (approve-IP, network-awareness and similar screens).
 */
object ApproveIpAddressInitialState : ViewState
