package yl

/** Deletes a person; [blockUnassignedDevices] blocks the devices the person leaves behind. */
data class DeletePersonRequest(
    val personId: String,
    val blockUnassignedDevices: Boolean,
)
