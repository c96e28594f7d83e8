/*
 * Wires use cases and presentation mappers for ISP usage, renamed nodes, membership status and
 * app-session events. Each provider builds one object from its arguments. Several providers also
 * take a nullable module argument and check it with Objects.requireNonNull before anything is
 * built, so a null there throws NullPointerException and nothing is returned. Each of the four use
 * cases receives a CoroutineContextProvider alongside its repository.
 */
package app.di3

import com.galdenix.onboarding.domain.usecase.IsMembershipPurchasedUseCase
import com.galdenix.onboarding.domain.usecase.IsMembershipPurchasedUseCaseImpl
import com.galdenix.wifi.domain.initialization.repository.SendAppSessionEventUseCase
import com.galdenix.wifi.domain.initialization.repository.SendAppSessionEventUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.GetIspUsageSummaryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetIspUsageSummaryUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.GetRenamedNodesUseCase
import com.galdenix.wifi.domain.node.usecase.GetRenamedNodesUseCaseImpl
import consumption.DeviceUsageDomainToPresentationMapper
import consumption.DeviceUsagePresentationMapper
import consumption.NetworkConsumptionDomainToPresentationMapper
import coroutine.CoroutineContextProvider
import inject.ModuleProvider
import lte.di.LteUseCaseModule
import lte.repository.InternetUsageSummaryRepository
import module.ApplicationModule
import node.repository.RenamedNodesRepository
import presentation.TwelveHourToTwentyFourHourPeriodMapper
import session.AppSessionRepository
import subscription.SubscriptionRepository
import usage.UsageMapper
import wifi.di.WifiDomainModule
import java.util.Objects

class IspUsageUseCaseModule : ModuleProvider {
    companion object {
        /**
         * No dependencies, so every call returns a fresh UsageMapper.
         */
        @JvmStatic
        fun provideUsageMapper(): UsageMapper = UsageMapper()

        @JvmStatic
        fun provideGetIspUsageSummaryUseCase(
            lteUsageHolder: LteUseCaseModule?,
            coroutineContextProvider: CoroutineContextProvider,
            internetUsageSummaryRepository: InternetUsageSummaryRepository
        ): GetIspUsageSummaryUseCase {
            // Precondition: lteUsageHolder must be non-null. The nullable type lets a null reach
            // this point, and requireNonNull turns it into a NullPointerException before the use
            // case exists.
            Objects.requireNonNull(lteUsageHolder)
            // The arguments are positional, so the implementation constructor's order decides that
            // the context provider goes first and the repository second.
            return GetIspUsageSummaryUseCaseImpl(
                coroutineContextProvider, internetUsageSummaryRepository
            )
        }

        @JvmStatic
        fun provideGetRenamedNodesUseCase(
            renamedNodesHolder: WifiDomainModule?,
            coroutineContextProvider: CoroutineContextProvider,
            renamedNodesRepository: RenamedNodesRepository
        ): GetRenamedNodesUseCase {
            // Same fail-fast check as above, applied to the WifiDomainModule argument, before the
            // renamed-nodes use case is built.
            Objects.requireNonNull(renamedNodesHolder)
            return GetRenamedNodesUseCaseImpl(
                coroutineContextProvider = coroutineContextProvider,
                renamedNodesRepository = renamedNodesRepository
            )
        }

        /**
         * No module check here, and the two dependencies are passed by name, so their order in the
         * call does not matter.
         */
        @JvmStatic
        fun provideIsMembershipPurchasedUseCase(
            subscriptionRepository: SubscriptionRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): IsMembershipPurchasedUseCase {
            return IsMembershipPurchasedUseCaseImpl(
                subscriptionRepository = subscriptionRepository,
                coroutineContextProvider = coroutineContextProvider,
            )
        }

        /**
         * This call mixes one positional argument with one named one. The positional
         * domain-to-presentation mapper must stay first so that it lands on the constructor's
         * first parameter.
         */
        @JvmStatic
        fun provideDeviceUsagePresentationMapper(
            deviceUsageDomainToPresentationMapper: DeviceUsageDomainToPresentationMapper,
            networkConsumptionDomainToPresentationMapper: NetworkConsumptionDomainToPresentationMapper
        ): DeviceUsagePresentationMapper =
            DeviceUsagePresentationMapper(
                deviceUsageDomainToPresentationMapper,
                networkConsumptionDomainToPresentationMapper = networkConsumptionDomainToPresentationMapper
            )

        /**
         * The method name speaks of a session mapper, but the declared and returned type is
         * TwelveHourToTwentyFourHourPeriodMapper.
         */
        @JvmStatic
        fun provideSessionMapper(
            applicationModule: ApplicationModule?
        ): TwelveHourToTwentyFourHourPeriodMapper {
            // A null ApplicationModule throws here; otherwise the mapper comes from its
            // no-argument constructor.
            Objects.requireNonNull(applicationModule)
            return TwelveHourToTwentyFourHourPeriodMapper()
        }

        @JvmStatic
        fun provideSendAppSessionEventUseCase(
            renamedHolder: WifiDomainModule?,
            appSessionRepository: AppSessionRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): SendAppSessionEventUseCase {
            // A null WifiDomainModule argument fails here, before the session-event use case is
            // constructed with its repository and context provider.
            Objects.requireNonNull(renamedHolder)
            return SendAppSessionEventUseCaseImpl(
                appSessionRepository = appSessionRepository, coroutineContextProvider = coroutineContextProvider
            )
        }
    }
}
