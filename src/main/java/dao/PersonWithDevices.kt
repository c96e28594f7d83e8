package dao

import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.person.Person

/** A cached person with the cached devices that point at it (Device.personId). */
class PersonWithDevices(val person: Person, val devices: List<Device>)
