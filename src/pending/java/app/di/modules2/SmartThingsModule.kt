/*
 * Provides person-update and room-assignment mappers, a device state mapper, a user preferences
 * data source, and the sign-in and timeout first-time-experience use cases. Each method is a
 * single constructor call, so nothing is shared between calls and a new object is returned each
 * time.
 */
package app.di.modules2

import com.galdenix.residential.domain.smartthings.usecase.SignInWithSmartThingsUseCase
import com.galdenix.residential.domain.smartthings.usecase.SignInWithSmartThingsUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.GetIsTimeoutFirstTimeExperienceUseCase
import com.galdenix.wifi.domain.timeout.usecase.GetIsTimeoutFirstTimeExperienceUseCaseImpl
import coroutines.CoroutineContextProvider
import devicestate.DeviceStateMapper
import locationtimeout.LocationTimeoutRepository
import persistence.PrimitivePersistenceDataAccessor
import personprofile.PersonProfilePresentationToProfileDomainMapper
import personprofile.UpdatePersonContentAccessPresentationToDomainMapper
import personupdate.PersonUpdatePresentationToDomainMapper
import preferences.UserPreferencesLocalDataSource
import roomassignment.RoomAssignmentDomainToPresentationMapper
import roomassignment.RoomAssignmentMapper
import smartthings.SmartthingsAuthenticationRepository

object SmartThingsModule : dk1.a_2 {

    /**
     * Combines the content-access and profile presentation-to-domain mappers, in that order.
     */
    @JvmStatic
    fun providePersonUpdatePresentationToDomainMapper(
        updatePersonContentAccessPresentationToDomainMapper: UpdatePersonContentAccessPresentationToDomainMapper, personProfilePresentationToProfileDomainMapper: PersonProfilePresentationToProfileDomainMapper
    ): PersonUpdatePresentationToDomainMapper = PersonUpdatePresentationToDomainMapper(
        updatePersonContentAccessPresentationToDomainMapper, personProfilePresentationToProfileDomainMapper
    )

    /**
     * Returns the Impl as the sign-in use-case type, built from the authentication repository and
     * the context provider.
     */
    @JvmStatic
    fun provideSignInWithSmartThingsUseCase(
        smartthingsAuthenticationRepository: SmartthingsAuthenticationRepository, coroutineContextProvider: CoroutineContextProvider
    ): SignInWithSmartThingsUseCase = SignInWithSmartThingsUseCaseImpl(
        smartthingsAuthenticationRepository, coroutineContextProvider
    )

    /**
     * The data source is built on the primitive persistence accessor it is given.
     */
    @JvmStatic
    fun provideUserPreferencesLocalDataSource(
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor
    ): UserPreferencesLocalDataSource = UserPreferencesLocalDataSource(primitivePersistenceDataAccessor)

    @JvmStatic
    fun provideDeviceStateMapper(): DeviceStateMapper = DeviceStateMapper()

    /**
     * RoomAssignmentMapper takes the single domain-to-presentation mapper it receives.
     */
    @JvmStatic
    fun provideRoomAssignmentMapper(
        roomAssignmentDomainToPresentationMapper: RoomAssignmentDomainToPresentationMapper
    ): RoomAssignmentMapper = RoomAssignmentMapper(
        roomAssignmentDomainToPresentationMapper
    )

    /**
     * The Impl constructor is called with the context provider first and the repository second,
     * the reverse of this method's parameters.
     */
    @JvmStatic
    fun provideGetIsTimeoutFirstTimeExperienceUseCase(
        locationTimeoutRepository: LocationTimeoutRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetIsTimeoutFirstTimeExperienceUseCase =
        GetIsTimeoutFirstTimeExperienceUseCaseImpl(
            coroutineContextProvider, locationTimeoutRepository
        )
}
