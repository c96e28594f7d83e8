package iotdevice

/** What the app knows of an IoT device; no member is read yet. */
class IotDeviceInformation
