/*
 * Holds the user name and password used for debug automatic sign-in.
 */
package debug.signin.state

data class DebugAutoSignInDomainModel(
    val autoSignInUserName: String,
    val autoSignInPassword: String,
)
