// Stand-in for Cloud Firestore's logger (no registry serves firebase-firestore): debug lines under a tag.
package com.google.firebase.firestore.util

import android.util.Log

/** Firestore's debug log: [a] writes one formatted line under [tag]. */
object Logger {
    @JvmStatic
    fun a(tag: String, format: String, vararg args: Any?) {
        Log.d("Firestore", "($tag) ${String.format(format, *args)}")
    }
}
