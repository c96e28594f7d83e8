/*
 * Lists the ways registration can happen as a closed set, where only the web variant carries data,
 * its registration URL.
 */
package registration.model

sealed class RegistrationMethod {
    object Skipped : RegistrationMethod()
    data class WebRegistration(val registrationUrl: String) : RegistrationMethod() {
        override fun toString(): String = "Web(registrationUrl=$registrationUrl)"
    }
    object Scanned : RegistrationMethod()
    object Manual : RegistrationMethod()
}
