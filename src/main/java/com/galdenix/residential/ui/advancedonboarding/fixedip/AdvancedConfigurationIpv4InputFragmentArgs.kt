/*
 * Holds the arguments of the IPv4 input screen and converts them to and from a Bundle. toBundle
 * and fromBundle use the same two keys, so a bundle written by one can be read by the other.
 * ipField is required and must be Parcelable or Serializable. savedIpv4Address falls back to a
 * string of two quote characters both in the constructor and when the key is absent.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldNavigationArgument
import java.io.Serializable

data class AdvancedConfigurationIpv4InputFragmentArgs(
    val ipField: IpFieldNavigationArgument,
    val savedIpv4Address: String = "\"\""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type is checked on the class at runtime, and Parcelable is tried before
        // Serializable, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
            result.putParcelable("ipField", this.ipField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
            result.putSerializable("ipField", this.ipField as Serializable)
        } else {
            throw UnsupportedOperationException(IpFieldNavigationArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("savedIpv4Address", this.savedIpv4Address)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvancedConfigurationIpv4InputFragmentArgs {
            // Setting the class loader lets a Parcelable value be unmarshalled with the loader
            // that holds this app's classes.
            bundle.classLoader =
                    AdvancedConfigurationIpv4InputFragmentArgs::class.java.classLoader
            val __ipField : IpFieldNavigationArgument?
            if (bundle.containsKey("ipField")) {
                if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)
                ) {
                    // bundle.get returns the value whether it was stored as Parcelable or
                    // Serializable, so reading needs no branch on the kind.
                    __ipField = bundle.get("ipField") as IpFieldNavigationArgument?
                } else {
                    throw UnsupportedOperationException(IpFieldNavigationArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ipField == null) {
                    throw IllegalArgumentException("Argument \"ipField\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing ipField has no fallback, unlike savedIpv4Address.
                throw IllegalArgumentException("Required argument \"ipField\" is missing and does not have an android:defaultValue")
            }
            val __savedIpv4Address : String
            // A key that is present but holds null is rejected, while an absent key gets the same
            // two-quote default as the constructor.
            if (bundle.containsKey("savedIpv4Address")) {
                __savedIpv4Address = bundle.getString("savedIpv4Address")
                    ?: throw IllegalArgumentException("Argument \"savedIpv4Address\" is marked as non-null but was passed a null value.")
            } else {
                __savedIpv4Address = "\"\""
            }
            return AdvancedConfigurationIpv4InputFragmentArgs(__ipField, __savedIpv4Address)
        }
    }
}
