/*
 * Describes the navigation action from the fixed-IP screen to the IPv4 input screen. It packs the
 * chosen field and the saved address into the argument Bundle, and a companion factory returns the
 * action as NavDirections.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldNavigationArgument
import java.io.Serializable
import v00.R

/**
 * The private constructor blocks instances. Callers use the companion factory.
 */
class AdvancedConfigurationFixedIpFragmentDirections private constructor() {
  data class ActionToAdvancedConfigurationIpv4InputFragment(
    public val ipField: IpFieldNavigationArgument,
    public val savedIpv4Address: String = "\"\""
  ) : NavDirections {
    override public val actionId: Int
      get() = R.id.action_to_advancedConfigurationIpv4InputFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. A type implementing neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
          result.putParcelable("ipField", this.ipField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
          result.putSerializable("ipField", this.ipField as Serializable)
        } else {
          throw UnsupportedOperationException(IpFieldNavigationArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The address is stored as a plain string, using the literal default when the caller gives
        // none.
        result.putString("savedIpv4Address", this.savedIpv4Address)
        return result
      }
  }

  public companion object {
    /**
     * The factory has the same default as the data class, so leaving out savedIpv4Address behaves
     * identically through either path.
     */
    public fun actionToAdvancedConfigurationIpv4InputFragment(ipField: IpFieldNavigationArgument,
        savedIpv4Address: String = "\"\""): NavDirections =
        ActionToAdvancedConfigurationIpv4InputFragment(ipField, savedIpv4Address)
  }
}
