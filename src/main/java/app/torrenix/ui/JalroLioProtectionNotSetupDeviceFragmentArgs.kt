/*
 * Wraps the required macAddress argument for the not-set-up device screen and restores it from a
 * Bundle through fromBundle. A missing "macAddress" key or a null value there raises
 * IllegalArgumentException instead of producing an instance.
 */
package app.torrenix.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class JalroLioProtectionNotSetupDeviceFragmentArgs(
    val macAddress: String
) : NavArgs {

    /**
     * @suppress
     */
    @Suppress("unchecked_cast")
    companion object {

        /**
         * @suppress
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): JalroLioProtectionNotSetupDeviceFragmentArgs {
            // The class loader is set on the bundle first, before the string lookup.
            bundle.classLoader = JalroLioProtectionNotSetupDeviceFragmentArgs::class.java.classLoader
            val __macAddress : String?
            if (bundle.containsKey("macAddress")) {
                __macAddress = bundle.getString("macAddress")
                // Null is accepted by getString but refused here, which keeps the non-null
                // constructor parameter valid.
                if (__macAddress == null) {
                    throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Absence of the key is an error because this argument has no declared default
                // value.
                throw IllegalArgumentException("Required argument \"macAddress\" is missing and does not have an android:defaultValue")
            }
            return JalroLioProtectionNotSetupDeviceFragmentArgs(__macAddress)
        }
    }
}
