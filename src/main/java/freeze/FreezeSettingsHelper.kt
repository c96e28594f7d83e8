package freeze

import com.zenlafen.plume.domain.entities.homefreeze.HomeFreezeConfig

/** Keeps the home pause settings in step when a device or a person is removed from the location. */
object FreezeSettingsHelper {
    fun removeDevice(settings: HomeFreezeConfig, mac: String): HomeFreezeConfig =
        settings.copy(frozenDevices = settings.frozenDevices.filter { it != mac })

    fun removePerson(settings: HomeFreezeConfig, personId: String): HomeFreezeConfig =
        settings.copy(frozenPeople = settings.frozenPeople.filter { it != personId })
}
