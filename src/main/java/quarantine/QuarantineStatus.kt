package quarantine

/** Where a device's quarantine stands, as the device details carry it (nothing in the tree tells its cases). */
sealed class QuarantineStatus
