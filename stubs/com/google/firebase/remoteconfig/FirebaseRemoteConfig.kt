// Stand-in for Firebase Remote Config (no registry serves firebase-config): a fetch brings the values that the cloud stand-in serves.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.net.URL
import java.util.concurrent.Executors

/**
 * Remote config whose server is the cloud stand-in: a fetch reads `GET remoteConfig` at the URL of
 * the system property "cloud.standin.url", and reads answer the fetched values from then on (the
 * app calls no activate: its accessor takes a completed fetch as new values); a key that no fetch
 * brought answers the defaults set here, else the static defaults: false, "" and 0.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, FirebaseRemoteConfigValue>()
    private val fetched = LinkedHashMap<String, FirebaseRemoteConfigValue>()

    /** Every key that has a value, with that value. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(defaults) { LinkedHashMap(defaults).apply { putAll(fetched) } }

    /** Sets the values that reads answer for keys that no fetch brought. */
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) {
            values.forEach { (key, value) -> defaults[key] = Value(value.toString()) }
        }
        return Tasks.forResult(null)
    }

    /** Fetches (off the main thread) whatever the minimum cache age in seconds; fails when no cloud stand-in runs. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.call(executor) {
        val url = checkNotNull(System.getProperty("cloud.standin.url")) { "No remote configuration server" }
        val entries = JsonParser.parseString(URL(url + "remoteConfig").readText()).asJsonObject.getAsJsonObject("entries")
        synchronized(defaults) {
            fetched.clear()
            entries.entrySet().forEach { (key, value) -> fetched[key] = Value(value.asString) }
        }
        null
    }

    /** Drops the fetched values and the defaults. */
    fun reset(): Task<Void?> {
        synchronized(defaults) {
            defaults.clear()
            fetched.clear()
        }
        return Tasks.forResult(null)
    }

    fun getBoolean(key: String): Boolean = value(key).asBoolean()

    fun getString(key: String): String = value(key).asString()

    fun getLong(key: String): Long = value(key).asLong()

    private fun value(key: String): FirebaseRemoteConfigValue = synchronized(defaults) { fetched[key] ?: defaults[key] } ?: Value("")

    /** A value kept as text; booleans read as Remote Config reads them ("true", "1", "yes", "y", "on"). */
    private class Value(private val text: String) : FirebaseRemoteConfigValue {
        override fun asBoolean(): Boolean = text.lowercase() in setOf("true", "1", "yes", "y", "on")

        override fun asString(): String = text

        override fun asLong(): Long = text.toLongOrNull() ?: 0L
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "remote-config-fetch").apply { isDaemon = true } }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
