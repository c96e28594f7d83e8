package bundles

import android.os.Bundle

/** Builds a [Bundle] from key-value pairs. */
object Bundles {

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
