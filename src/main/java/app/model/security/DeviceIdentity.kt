/*
 * Models who or what a device is tied to: unassigned, explicitly no person, a named person with an
 * image URL, or another device carrying its owner's person id and name.
 */
package app.model.security

sealed class DeviceIdentity {

    object Unassigned : DeviceIdentity()

    sealed class PersonIdentity : DeviceIdentity() {
        object NoPerson : PersonIdentity()

        data class Person(
            val personId: String,
            val personName: String,
            val profileImageUrl: String
        ) :
            PersonIdentity()
    }

    data class Device(
        val macAddress: String,
        val deviceName: String,
        val personId: String,
        val personName: String
    ) : DeviceIdentity()
}
