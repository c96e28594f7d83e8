package devicegroups.model

class DeleteDeviceGroupRequest {
    // Both fields are always null, so any two instances compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteDeviceGroupRequest) return false
        return true
    }

    // All instances are equal, so they share one constant hash.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * The text always reports both fields as null, matching the equality rule above.
     */
    override fun toString(): String = "DeleteDeviceGroupRequestDomainModel(groupId=null, networkId=null)"
}
