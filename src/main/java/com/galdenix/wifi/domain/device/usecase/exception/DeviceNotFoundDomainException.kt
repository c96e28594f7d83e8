package com.galdenix.wifi.domain.device.usecase.exception

import com.galdenix.common.domain.base.model.exception.DomainException

/** The device asked for is not among the location's devices. */
class DeviceNotFoundDomainException(val macAddress: String) : DomainException("No device $macAddress at the location")
