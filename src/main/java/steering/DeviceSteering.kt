package steering

/** How the network steers a device being added; no member is read yet. */
class DeviceSteering
