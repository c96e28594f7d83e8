/*
 * Opens the system dialer from a fragment with a number already filled in, using an ACTION_DIAL
 * intent with a tel: URI. The user still places the call. The companion also exposes two separate
 * instances.
 */
package app.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.l_2
import feature.SecurityPolicy
import supplier.DeviceSupplier
import supplier.LogBackend
import supplier.LogRegistry

class PhoneDialer : SecurityPolicy, DeviceSupplier {

    override fun get(): Any {
        val backend: LogBackend = LogRegistry.backend
        return l_2.c.x().z()
    }

    companion object {
        @JvmField
        val instance = PhoneDialer()

        @JvmField
        val secondInstance = PhoneDialer()

        @JvmStatic
        fun Fragment.dialNumber(
            number: String
        ) {
            Intent(
                Intent.ACTION_DIAL
            ).apply {
                // The number goes into the URI exactly as given, with no checks or formatting.
                data = Uri.parse("tel:$number")
            }.let {
                // This is the fragment's startActivity, so the fragment must be attached. If no
                // app handles ACTION_DIAL, startActivity throws ActivityNotFoundException.
                startActivity(it)
            }
        }
    }
}
