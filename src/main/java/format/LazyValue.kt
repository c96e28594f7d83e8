package format

import java.util.Locale

/** Data amounts as the screens show them. */
object LazyValue {
    /** [megabytes] in MB below a gigabyte, else in GB, with one decimal ("1.5 GB"). */
    fun formatDataSize(megabytes: Float): String =
        if (megabytes < 1024f) String.format(Locale.getDefault(), "%.1f MB", megabytes)
        else String.format(Locale.getDefault(), "%.1f GB", megabytes / 1024f)
}
