/*
 * Offers small text and equality helpers: a character-by-character copy of a string, an ISO-8601
 * UTC timestamp formatter, and a null-tolerant equality check, plus a shared instance whose get()
 * reads from p.c.x().
 */
package utils

import com.google.android.gms.internal.measurement.p
import suppliers.DeviceSupplier
import suppliers.LogRegistry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TextUtils2 : DeviceSupplier {

    override fun get(): Any? {
        val backend = LogRegistry.backend
        return p.c.x().a()
    }

    companion object {
        @JvmField
        val instance = TextUtils2()

        @JvmStatic
        fun toCharArray(s: String): CharArray {
            val charArray = CharArray(s.length)
            for (i in charArray.indices) {
                charArray[i] = s[i]
            }
            return charArray
        }

        @JvmStatic
        fun formatIsoUtc(date: Date): String {
            // A new formatter is built on each call, since SimpleDateFormat instances are not
            // thread-safe; Locale.US keeps digits ASCII and UTC is fixed so the literal 'Z' suffix
            // matches.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            return sdf.format(date)
        }

        @JvmStatic
        fun equalsNullSafe(o: Any?, obj: Any?): Boolean {
            // Identity covers both values being null; otherwise equals is called only on a
            // non-null o.
            return o === obj || o != null && o == obj
        }

    }
}
