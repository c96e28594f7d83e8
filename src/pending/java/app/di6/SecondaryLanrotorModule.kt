/*
 * Builds the secondary Lanrotor network setup use case and the person access rights update use
 * case, each from one repository and a CoroutineContextProvider, and creates a
 * SecondaryFronthaulHolder. The use cases are returned as their interfaces, and the holder is
 * returned as its concrete class.
 */
package app.di6

import com.galdenix.wifi.domain.person.usecase.UpdatePersonAccessRightsUseCase
import com.galdenix.wifi.domain.person.usecase.UpdatePersonAccessRightsUseCaseImpl
import com.galdenix.wifi.domain.setupnetwork.usecase.SetupSecondaryLanrotorNetworkUseCase
import com.galdenix.wifi.domain.setupnetwork.usecase.SetupSecondaryLanrotorNetworkUseCaseImpl

import accessrights.PersonAccessRightsRepository
import coroutines.CoroutineContextProvider
import secondarynetwork.SecondaryWifiNetworkRepository
import wifidata.SecondaryFronthaulHolder

object SecondaryLanrotorModule : dk1.a_2 {
    /**
     * Returns the implementation behind SetupSecondaryLanrotorNetworkUseCase, so callers depend
     * only on the interface.
     */
    @JvmStatic
    fun provideSetupSecondaryLanrotorNetwork(
        secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): SetupSecondaryLanrotorNetworkUseCase {
        return SetupSecondaryLanrotorNetworkUseCaseImpl(
            secondaryWifiNetworkRepository = secondaryWifiNetworkRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Same pattern as above: one repository and the coroutine provider go into the implementation,
     * which is exposed as its interface.
     */
    @JvmStatic
    fun provideUpdatePersonAccessRights(
        personAccessRightsRepository: PersonAccessRightsRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): UpdatePersonAccessRightsUseCase {
        return UpdatePersonAccessRightsUseCaseImpl(
            personAccessRightsRepository = personAccessRightsRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Despite the Lanrotor name, this returns a new SecondaryFronthaulHolder, typed as that
     * concrete class.
     */
    @JvmStatic
    fun provideSecondaryLanrotorHolder() = SecondaryFronthaulHolder()
}
