package deviceicons

/** The one device icon lookup, under the package name some views import. */
typealias DeviceIconResourceIdProvider = com.galdenix.common.ui.device.DeviceIconResourceIdProvider
