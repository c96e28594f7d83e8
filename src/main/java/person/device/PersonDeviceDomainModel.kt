/*
 * Immutable record of a device, its icon, and the person assigned to it.
 */
package person.device

data class PersonDeviceDomainModel(val macAddress: String, val name: String, val iconName: String, val assignedPersonId: String, val assignedPersonName: String, val assignedPersonImageUrl: String, val isCurrentDevice: Boolean)
