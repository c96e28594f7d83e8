package ui.click

import android.os.Bundle

/** Points the bundle at [type]'s class loader and tells whether it holds [key]. */
@PublishedApi
internal fun Bundle?.containsBundleKey(parameterName: String, type: Class<*>, key: String): Boolean {
    if (this == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $parameterName")
    }
    // Set before containsKey, which may unparcel the bundle using this class loader.
    this.classLoader = type.classLoader

    return containsKey(key)
}

/** The same check, under the names that the navigation arguments call it by. */
object BundleKeyChecker {

    @JvmStatic
    fun containsBundleKey(bundle: Bundle?, longBundleKey: String, sourceClass: Class<*>, bundleKey: String): Boolean =
        bundle.containsBundleKey(longBundleKey, sourceClass, bundleKey)

    fun hasArgument(bundle: Bundle?, parameterName: String, type: Class<*>, key: String): Boolean =
        bundle.containsBundleKey(parameterName, type, key)

    fun containsKey(bundle: Bundle?, parameterName: String, type: Class<*>, key: String): Boolean =
        bundle.containsBundleKey(parameterName, type, key)
}
