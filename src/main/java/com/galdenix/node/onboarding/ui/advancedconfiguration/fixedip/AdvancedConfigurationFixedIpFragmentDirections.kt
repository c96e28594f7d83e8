/*
 * Builds the navigation directions that lead from the fixed IP screen to the IPv4 input screen,
 * and delegates the web view action. The data class holds the three arguments, and its arguments
 * getter packs them into a new Bundle under their property names on each access. How each of the
 * two custom argument types is stored is decided by reflection on its declared class, not on the
 * runtime value. Any other type makes the getter throw. The companion factory passes its arguments
 * straight through with the same default.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import onboarding.NavigationActions
import onboarding.R

class AdvancedConfigurationFixedIpFragmentDirections private constructor() {
  public data class ActionToAdvancedConfigurationIpv4InputFragment(
    public val ipField: IpFieldNavigationArgument,
    public val savedIpv4Address: String = "\"\"",
    public val actionBarTitle: IpFieldActionBarNavigationArgument
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_to_advancedConfigurationIpv4InputFragment

    /**
     * A new Bundle is built on every read, so callers get a fresh copy each time.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, so a type that is neither Parcelable nor
        // Serializable fails here with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
          result.putParcelable("ipField", this.ipField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
          result.putSerializable("ipField", this.ipField as Serializable)
        } else {
          throw UnsupportedOperationException(IpFieldNavigationArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("savedIpv4Address", this.savedIpv4Address)
        if (Parcelable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) {
          result.putParcelable("actionBarTitle", this.actionBarTitle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) {
          result.putSerializable("actionBarTitle", this.actionBarTitle as Serializable)
        } else {
          throw UnsupportedOperationException(IpFieldActionBarNavigationArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToAdvancedConfigurationIpv4InputFragment(
      ipField: IpFieldNavigationArgument,
      savedIpv4Address: String = "\"\"",
      actionBarTitle: IpFieldActionBarNavigationArgument,
    ): NavDirections = ActionToAdvancedConfigurationIpv4InputFragment(ipField, savedIpv4Address,
        actionBarTitle)

    /**
     * Forwards to NavigationActions.toWebView and adds nothing of its own.
     */
    public fun globalActionToWebView(url: String): NavDirections =
        NavigationActions.toWebView(url)
  }
}
