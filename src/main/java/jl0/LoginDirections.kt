/*
 * Builds the login screen's navigation actions. Each is an anonymous NavDirections with a fixed
 * action id and a new bundle made on every call.
 */
package jl0

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The ISP login screen's navigation actions. */
object LoginDirections {

    fun actionLoginToBusinessUnitSelect(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_login_to_business_unit_select
        // The bundle is empty because this action carries no arguments.
        override val arguments: Bundle = Bundle()
    }

    fun actionLoginToHome(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.globalAction_to_home
        override val arguments: Bundle = Bundle()
    }

    // The register and forgot-password ways start with the region choice.
    fun actionLoginToRegisterLink(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_login_to_register_link
        override val arguments: Bundle = Bundle()
    }

    fun actionLoginToForgotPasswordLink(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_login_to_forgot_password_link
        override val arguments: Bundle = Bundle()
    }

    // The choice among several accounts.
    fun actionLoginToSelectAccount(accounts: Array<com.zenlafen.bell.network.model.Account>): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_login_to_select_account
        // The accounts go under the key "accountList" as a Parcelable array, and the
        // account-selection screen must read that same key to receive them.
        override val arguments: Bundle = Bundle().apply { putParcelableArray("accountList", accounts) }
    }
}
