/*
 * Provides a BasicModeRepository built on a SubscriptionRepository, plus a partner region mapper
 * and a network service, each created anew per call.
 */
package app.di7

import app.login.mapper.PartnerRegionTypeToDomainMapper
import subscription.SubscriptionRepository
import injection.Provider
import presentation.NetworkService
import application.ApplicationModule
import basicmodedata.BasicModeRepositoryImpl
import basicmode.BasicModeRepository

object SubscriptionModule : Provider {

    /**
     * Wraps the given SubscriptionRepository; LocationModule's membership status use case takes
     * the resulting BasicModeRepository.
     */
    @JvmStatic
    fun provideSubscriptionRepository(subscriptionRepository: SubscriptionRepository): BasicModeRepository =
        BasicModeRepositoryImpl(subscriptionRepository = subscriptionRepository)

    @JvmStatic
    fun providePartnerRegionTypeToDomainMapper(): PartnerRegionTypeToDomainMapper = PartnerRegionTypeToDomainMapper()

    @JvmStatic
    fun provideNetworkService(applicationModule: ApplicationModule): NetworkService = NetworkService()
}
