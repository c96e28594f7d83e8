package zw

/** The phone's own MAC address, under the name the freeze view model imports. */
typealias GetDeviceMacAddressUseCase = macaddress.GetDeviceMacAddressUseCase
