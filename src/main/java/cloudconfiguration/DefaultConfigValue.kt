package cloudconfiguration

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/** The value of a key that the cloud configuration does not hold: false, "" and 0. */
class DefaultConfigValue : FirebaseRemoteConfigValue {

    override fun asBoolean(): Boolean = false

    override fun asString(): String = ""

    override fun asLong(): Long = 0L
}
