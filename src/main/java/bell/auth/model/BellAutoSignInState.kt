/*
 * Models auto sign-in as either enabled with its accounts or disabled.
 */
package bell.auth.model

sealed interface BellAutoSignInState {
    data class Enabled(
        val bellAutoSignInAccountsDataModel: BellAutoSignInAccountsDataModel
    ) : BellAutoSignInState

    object Disabled : BellAutoSignInState
}
