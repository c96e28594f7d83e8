package motiongroup

/** A group of the devices that detect motion; no member is read yet. */
class DetectionDeviceGroup
