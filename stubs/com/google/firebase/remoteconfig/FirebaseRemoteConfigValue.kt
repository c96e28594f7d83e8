// Stand-in for Firebase Remote Config's value type (no registry serves firebase-config): one config value.
package com.google.firebase.remoteconfig

/** One remote config value, read as the type the caller wants. */
interface FirebaseRemoteConfigValue {
    fun asBoolean(): Boolean

    fun asString(): String

    fun asLong(): Long
}
