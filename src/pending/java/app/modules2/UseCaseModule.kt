/*
 * Each @JvmStatic method on this stateless object builds a fresh instance from the arguments it is
 * given. Most methods pair a repository with a CoroutineContextProvider and pass both into a use
 * case implementation. They return the interface type, so callers depend only on that interface.
 * One method instead builds the repository itself from four data sources. Another only checks its
 * argument for null and ignores it.
 */
package app.modules2

import authentication.AuthenticationTokenRepository
import com.galdenix.onboarding.data.repository.MembershipLinkDataRepository
import com.galdenix.onboarding.domain.membershipstart.usecase.DeterminePostMembershipStartStateUseCase
import com.galdenix.onboarding.domain.membershipstart.usecase.DeterminePostMembershipStartStateUseCaseImpl
import com.galdenix.onboarding.domain.supportedmodem.usecase.GetSupportedModemsLinkUseCase
import com.galdenix.onboarding.domain.supportedmodem.usecase.GetSupportedModemsLinkUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.UpdateNetworkConnectivityNotificationDismissedStateUseCase
import com.galdenix.wifi.domain.node.usecase.UpdateNetworkConnectivityNotificationDismissedStateUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionDetectionSensitivityUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionDetectionSensitivityUseCaseImpl
import coroutines.CoroutineContextProvider
import defaults.DefaultMapper
import dk1.a_2
import factories.DependentFactory
import java.util.Objects
import locationcontrol.LocationControlStore
import membershiplink.MembershipLinkRepository
import membershipstate.PostMembershipStartsStateRepository
import nodesetup.AlternateNodeSetupRemoteSource
import app.prefs2.SettingsSource
import viewattributes.AttributeStyles
import supportedmodems.SupportedModemsLinkRepository
import userpreferences.UserPreferencesRepository
import meldaro.MeldaRoRepository

/**
 * Provides use cases and their dependencies
 */
object UseCaseModule : a_2 {

    @JvmStatic
    fun providePostMembershipStartStateUseCase(
        determinePostMembershipStartsStateRepository: PostMembershipStartsStateRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): DeterminePostMembershipStartStateUseCase {
        // The repository parameter, despite its determine... name, is a
        // PostMembershipStartsStateRepository and is passed first, followed by the context
        // provider.
        return DeterminePostMembershipStartStateUseCaseImpl(
            determinePostMembershipStartsStateRepository, coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideDefaultMapper(): DefaultMapper {
        // Takes no dependencies, so every call creates an independent DefaultMapper.
        return DefaultMapper()
    }

    @JvmStatic
    fun provideDependentFactory(attributeStyles: AttributeStyles?): DependentFactory {
        // Throws NullPointerException for a null attributeStyles; the value is otherwise unused
        // and DependentFactory is built with no arguments.
        Objects.requireNonNull(attributeStyles)
        return DependentFactory()
    }

    @JvmStatic
    fun provideSupportedModemsLinkUseCase(
        supportedModemsLinkRepository: SupportedModemsLinkRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetSupportedModemsLinkUseCase {
        // Returns the interface, with the implementation getting the repository first and the
        // context provider second.
        return GetSupportedModemsLinkUseCaseImpl(
            supportedModemsLinkRepository, coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideMembershipLinkRepository(
        customerLocalDataSource: SettingsSource,
        currentLocationSource: LocationControlStore,
        systemDataSource: AlternateNodeSetupRemoteSource,
        authenticationTokenRepository: AuthenticationTokenRepository

    ): MembershipLinkRepository {
        // The sources go into MembershipLinkDataRepository in parameter order. The parameter names
        // customerLocalDataSource, currentLocationSource and systemDataSource differ from their
        // types SettingsSource, LocationControlStore and AlternateNodeSetupRemoteSource, so match
        // by type when changing this call.
        return MembershipLinkDataRepository(
            customerLocalDataSource,
            currentLocationSource,
            systemDataSource,
            authenticationTokenRepository
        )
    }

    @JvmStatic
    fun provideMotionDetectionSensitivityUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): ModifyMotionDetectionSensitivityUseCase =
        ModifyMotionDetectionSensitivityUseCaseImpl(
            meldaRoRepository, coroutineContextProvider
        )

    @JvmStatic
    fun provideNetworkConnectivityNotificationUseCase(
        userPreferencesRepository: UserPreferencesRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): UpdateNetworkConnectivityNotificationDismissedStateUseCase =
        UpdateNetworkConnectivityNotificationDismissedStateUseCaseImpl(
            userPreferencesRepository, coroutineContextProvider
        )

}
