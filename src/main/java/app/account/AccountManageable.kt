/*
 * A two-variant closed type where each variant holds one URL string.
 */
package app.account

sealed class AccountManageable {
    data class InAppManageable(val accountManagementUrl: String) : AccountManageable()
    data class WebManageable(val accountManagementUrl: String) : AccountManageable()
}
