/*
 * Packs and unpacks the two navigation arguments of the IPv4 input screen into an Android Bundle.
 * toBundle writes ipField under the key "ipField" as either Parcelable or Serializable, depending
 * on which one its class implements, and writes the savedIpv4Address string alongside it.
 * fromBundle reads the same keys back, so both methods must keep their key names and storage kinds
 * in step.
 */
package com.galdenix.residential.ui.advancedonboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldNavigationArgument
import java.io.Serializable

/**
 * ipField is required. savedIpv4Address defaults to a two-character string holding a pair of
 * double quotes, not to an empty string, and fromBundle uses that same value when its key is
 * absent.
 */
data class AdvancedConfigurationIpv4InputFragmentArgs(
    val ipField: IpFieldNavigationArgument,
    val savedIpv4Address: String = "\"\""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so the branch taken is the same on
        // every call. Parcelable wins if the type implements both, and if it implements neither,
        // every call throws.
        if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
            result.putParcelable("ipField", ipField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
            result.putSerializable("ipField", ipField as Serializable)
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
            // Setting the class loader lets the Bundle rebuild the Parcelable or Serializable
            // ipField from this app's classes.
            bundle.classLoader = AdvancedConfigurationIpv4InputFragmentArgs::class.java.classLoader
            val __ipField : IpFieldNavigationArgument?
            if (bundle.containsKey("ipField")) {
                if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
                    __ipField = bundle.get("ipField") as IpFieldNavigationArgument?
                } else {
                    throw UnsupportedOperationException(IpFieldNavigationArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds a null value is rejected just like a missing
                // key.
                if (__ipField == null) {
                    throw IllegalArgumentException("Argument \"ipField\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ipField\" is missing and does not have an android:defaultValue")
            }
            val __savedIpv4Address : String
            // Unlike ipField, a missing savedIpv4Address is not an error and falls back to the
            // default. A present key mapped to null still throws.
            __savedIpv4Address = if (bundle.containsKey("savedIpv4Address")) {
                bundle.getString("savedIpv4Address") ?: throw IllegalArgumentException("Argument \"savedIpv4Address\" is marked as non-null but was passed a null value.")

            } else {
                "\"\""
            }
            return AdvancedConfigurationIpv4InputFragmentArgs(__ipField, __savedIpv4Address)
        }
    }
}
