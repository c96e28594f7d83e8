/*
 * Carries the three navigation arguments for the IPv4 input screen and converts them to and from
 * an Android Bundle. toBundle writes each field under its own string key, picking putParcelable or
 * putSerializable by which interface the argument's declared class implements. fromBundle reads
 * the same keys back and rebuilds the object, so the key strings in both methods must stay
 * identical. ipField and actionBarTitle are required, while savedIpv4Address falls back to the
 * same default that the constructor declares.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The savedIpv4Address default here is repeated in fromBundle for an absent key, so changing one
 * means changing the other.
 */
data class AdvancedConfigurationIpv4InputFragmentArgs(
    val ipField: IpFieldNavigationArgument,
    val savedIpv4Address: String = "\"\"",
    val actionBarTitle: IpFieldActionBarNavigationArgument
) : NavArgs {
    /**
     * Each type check below runs on the declared class, not the runtime value, so it resolves the
     * same way for every instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
            result.putParcelable("ipField", this.ipField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                IpFieldNavigationArgument::class.java
            )
        ) {
            result.putSerializable("ipField", this.ipField as Serializable)
        } else {
            // Java enums implement Serializable and go through the branch above, so this throw is
            // reached only for a type implementing neither interface.
            throw UnsupportedOperationException(IpFieldNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("savedIpv4Address", this.savedIpv4Address)
        if (Parcelable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) {
            result.putParcelable("actionBarTitle", this.actionBarTitle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) {
            result.putSerializable("actionBarTitle", this.actionBarTitle as Serializable)
        } else {
            throw UnsupportedOperationException(IpFieldActionBarNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvancedConfigurationIpv4InputFragmentArgs {
            // Setting the class loader lets the Bundle find this app's own Parcelable classes when
            // it unparcels them.
            bundle.classLoader =
                AdvancedConfigurationIpv4InputFragmentArgs::class.java.classLoader
            val __ipField: IpFieldNavigationArgument?
            if (bundle.containsKey("ipField")) {
                if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)
                    || Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)
                ) {
                    // Bundle.get returns whatever was stored under the key, and a value of another
                    // type fails this cast with ClassCastException.
                    __ipField = bundle.get("ipField") as IpFieldNavigationArgument?
                    if (__ipField == null) {
                        // A key that is present but holds null is rejected here rather than
                        // treated as absent.
                        throw IllegalArgumentException("Argument \"ipField\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(IpFieldNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ipField\" is missing and does not have an android:defaultValue")
            }
            val __savedIpv4Address: String?
            if (bundle.containsKey("savedIpv4Address")) {
                __savedIpv4Address = bundle.getString("savedIpv4Address")
                // Unlike an absent key, which gets the default below, a present key holding null
                // is an error.
                if (__savedIpv4Address == null) {
                    throw IllegalArgumentException("Argument \"savedIpv4Address\" is marked as non-null but was passed a null value.")
                }
            } else {
                __savedIpv4Address = "\"\""
            }
            val __actionBarTitle: IpFieldActionBarNavigationArgument?
            if (bundle.containsKey("actionBarTitle")) {
                if (Parcelable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)
                    || Serializable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)
                ) {
                    __actionBarTitle =
                        bundle.get("actionBarTitle") as IpFieldActionBarNavigationArgument?
                    if (__actionBarTitle == null) {
                        throw IllegalArgumentException("Argument \"actionBarTitle\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(IpFieldActionBarNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionBarTitle\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in declaration order, matching the primary constructor.
            return AdvancedConfigurationIpv4InputFragmentArgs(
                __ipField,
                __savedIpv4Address,
                __actionBarTitle
            )
        }
    }
}
