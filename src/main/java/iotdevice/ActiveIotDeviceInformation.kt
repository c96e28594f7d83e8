package iotdevice

/** What the app knows of an IoT device that is active on the network; no member is read yet. */
class ActiveIotDeviceInformation
