/*
 * Supplies the person deletion use case and the zone timeout use case, each built from a
 * CoroutineContextProvider and one repository, plus three zone holders made with no arguments. The
 * use cases are returned through their interface types. Of the holders, only the zone access
 * holder is returned through an interface type.
 */
package app.di6

import com.galdenix.wifi.domain.person.usecase.DeletePersonUseCase
import com.galdenix.wifi.domain.person.usecase.DeletePersonUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.StartZoneTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.StartZoneTimeoutUseCaseImpl

import coroutines.CoroutineContextProvider
import locationtimeout.LocationTimeoutRepository
import person.PersonRepository
import wifistate.ZoneSettingsHolder
import zoneaccess.ZoneAccessProvider
import zoneaccessimpl.ZoneAccessHolder
import zones.ZoneHolder

object PersonZoneModule : dk1.a_2 {
    @JvmStatic
    fun provideDeletePerson(
        coroutineContextProvider: CoroutineContextProvider,
        personRepository: PersonRepository
    ): DeletePersonUseCase {
        return DeletePersonUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            personRepository = personRepository
        )
    }

    @JvmStatic
    fun provideZoneHolder() = ZoneHolder()

    @JvmStatic
    fun provideZoneSettingsHolder() = ZoneSettingsHolder()

    /**
     * Creates a ZoneAccessHolder but returns it as ZoneAccessProvider, so injection points must
     * ask for that type.
     */
    @JvmStatic
    fun provideZoneAccessHolder(): ZoneAccessProvider = ZoneAccessHolder()

    /**
     * Named arguments let this call list the repository before the context provider, the reverse
     * of the parameter order, with no effect on the result.
     */
    @JvmStatic
    fun provideStartZoneTimeout(
        coroutineContextProvider: CoroutineContextProvider,
        locationTimeoutRepository: LocationTimeoutRepository
    ): StartZoneTimeoutUseCase = StartZoneTimeoutUseCaseImpl(
        locationTimeoutRepository = locationTimeoutRepository,
        coroutineContextProvider = coroutineContextProvider
    )
}
