package g20

import android.os.Bundle
import androidx.navigation.NavArgs

/** The screen's navigation arguments: a serial number read before ("" when none). */
data class SerialNumberClaimFragmentArgs(val serialNumber: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SerialNumberClaimFragmentArgs {
            bundle.classLoader = SerialNumberClaimFragmentArgs::class.java.classLoader
            return SerialNumberClaimFragmentArgs(bundle.getString("serialNumber").orEmpty())
        }
    }
}
