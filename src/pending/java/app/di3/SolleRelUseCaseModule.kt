/*
 * Supplies profile mappers, an LTE usage-period mapper, a SolleRel mapper and two use cases: ISP
 * network speed history and the SolleRel last-30-days data. Each provider constructs one object
 * from its arguments. Only the speed-history provider checks a module argument, and it fails with
 * NullPointerException when that argument is null.
 */
package app.di3

import app.lte.mapper.LteDataPairToDomainMapper
import app.lte.mapper.LteUsagePeriodMapper
import app.mapping2.AccountProfileToDomainMapper
import app.mapping2.ProfileToUiModelMapper
import com.galdenix.wifi.domain.isp.usecase.GetIspNetworkSpeedHistoryUseCase
import com.galdenix.wifi.domain.isp.usecase.GetIspNetworkSpeedHistoryUseCaseImpl
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelLast30DaysUseCase
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelLast30DaysUseCaseImpl
import coroutine.CoroutineContextProvider
import inject.ModuleProvider
import isp.di.IspModule
import isp.repository.IspDetailsRepository
import sollerel.SolleRelRepository
import sollerel.mapper.SolleRelMapper
import java.util.Objects

class SolleRelUseCaseModule : ModuleProvider {
    companion object {
        /**
         * Returns an AccountProfileToDomainMapper, whatever the method name suggests, and it has
         * no dependencies.
         */
        @JvmStatic
        fun provideIspSpeedDataMapper(): AccountProfileToDomainMapper =
            AccountProfileToDomainMapper()

        /**
         * Likewise returns a ProfileToUiModelMapper built with no arguments.
         */
        @JvmStatic
        fun provideIspSpeedApiMapper(): ProfileToUiModelMapper =
            ProfileToUiModelMapper()

        @JvmStatic
        fun provideGetIspNetworkSpeedHistoryUseCase(
            ispSpeedHolder: IspModule?,
            coroutineContextProvider: CoroutineContextProvider,
            ispDetailsRepository: IspDetailsRepository
        ): GetIspNetworkSpeedHistoryUseCase {
            // The IspModule argument must be non-null, or no use case is built.
            Objects.requireNonNull(ispSpeedHolder)
            // Positional: the context provider goes first, then the ISP details repository.
            return GetIspNetworkSpeedHistoryUseCaseImpl(
                coroutineContextProvider, ispDetailsRepository
            )
        }

        /**
         * Named arguments let the order differ from this method's parameters without changing
         * which constructor parameter receives which value.
         */
        @JvmStatic
        fun provideGetSolleRelLast30DaysUseCase(
            solleRelRepository: SolleRelRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetSolleRelLast30DaysUseCase =
            GetSolleRelLast30DaysUseCaseImpl(
                coroutineContextProvider = coroutineContextProvider,
                solleRelRepository = solleRelRepository
            )

        /**
         * The LteDataPairToDomainMapper reaches the period mapper under the parameter name
         * lteUsageDurationDataToDomainMapper.
         */
        @JvmStatic
        fun provideLteUsageDurationMapper(
            lteUsageDurationDataToDomainMapper: LteDataPairToDomainMapper
        ): LteUsagePeriodMapper = LteUsagePeriodMapper(
            lteUsageDurationDataToDomainMapper = lteUsageDurationDataToDomainMapper
        )

        /**
         * No dependencies, so every call returns a new SolleRelMapper.
         */
        @JvmStatic
        fun provideSolleRelMapper(): SolleRelMapper = SolleRelMapper()
    }
}
