package device

/** The location's devices, under the package name the device details import. */
typealias DeviceRepository = devices.DeviceRepository
