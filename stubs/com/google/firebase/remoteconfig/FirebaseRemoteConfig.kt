// Stand-in for Firebase Remote Config (no registry serves firebase-config): answers the defaults, fetches nothing.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Remote config with no server behind it: a fetch completes at once and brings no values, so every
 * read answers the defaults set here (none unless set), else the static defaults: false, "" and 0.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, FirebaseRemoteConfigValue>()

    /** Every key that has a value, with that value. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(defaults) { LinkedHashMap(defaults) }

    /** Sets the values that reads answer until a fetch brings others (none is ever fetched here). */
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) {
            values.forEach { (key, value) -> defaults[key] = Value(value.toString()) }
        }
        return Tasks.forResult(null)
    }

    /** Fetches with the given minimum cache age in seconds: there is no server here, so this completes with nothing new. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)

    fun getBoolean(key: String): Boolean = value(key).asBoolean()

    fun getString(key: String): String = value(key).asString()

    fun getLong(key: String): Long = value(key).asLong()

    private fun value(key: String): FirebaseRemoteConfigValue = synchronized(defaults) { defaults[key] } ?: Value("")

    /** A value kept as text; booleans read as Remote Config reads them ("true", "1", "yes", "y", "on"). */
    private class Value(private val text: String) : FirebaseRemoteConfigValue {
        override fun asBoolean(): Boolean = text.lowercase() in setOf("true", "1", "yes", "y", "on")

        override fun asString(): String = text

        override fun asLong(): Long = text.toLongOrNull() ?: 0L
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
