package device

/** A device as the node's connected-devices screen lists it; no member is read yet. */
class DeviceModel
