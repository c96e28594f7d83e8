package app.di6

import app.lte.mapper.LteDailyUsageMapper
import app.lte.mapper.LteUsagePeriodMapper
import app.lte.mapper.UsageStatusMapper
import di.HomeAssistantDataToDomainMapper
import di.HomeAssistantDomainMapper
import dk1.Provider
import json.primitive.PrimitiveJsonSerializer
import app.mapping2.SignUpCompleteMapper
import app.mapping2.SsoSignInLocationApiToDataMapper
import app.mapping2.SsoSignInLocationApiToDataMapperImpl
import app.valvador.mapper.UserDefinedCatalogDatabaseMapper
import app.location.mapping2.ProfileTypeDataToApiMapper
import v81.WifiMapper
import w81.NodeDetailsDataToDomainMapper
import app.datausage.ui.DataUsageUiMapper
import by0.ContextProvider

/**
 * Each provider builds a new instance on every call. No result is cached here.
 */
object MappingModule : Provider {


    @JvmStatic
    fun provideSsoSignInLocationMapper(
        ssoSignInLocationApiToDataMapper: SsoSignInLocationApiToDataMapper,
    ): SsoSignInLocationApiToDataMapperImpl {
        // The implementation wraps the mapper it is given and delegates to it.
        return SsoSignInLocationApiToDataMapperImpl(ssoSignInLocationApiToDataMapper)
    }

    /**
     * Provides [UsageStatusMapper].
     *
     * @return A new [UsageStatusMapper].
     */
    @JvmStatic
    fun provideCarrierMapper(): UsageStatusMapper {
        return UsageStatusMapper()
    }

    /**
     * Provides [WifiMapper].
     *
     * @return A new [WifiMapper].
     */
    @JvmStatic
    fun provideWifiMapper(): WifiMapper {
        return WifiMapper()
    }


    /**
     * Provides [NodeDetailsDataToDomainMapper].
     *
     * @return A new [NodeDetailsDataToDomainMapper].
     */
    @JvmStatic
    fun provideNetworkMapper(): NodeDetailsDataToDomainMapper {
        return NodeDetailsDataToDomainMapper()
    }

    /**
     * Provides [LteDailyUsageMapper] for mapping the LTE daily usage data model to domain.
     *
     * @param lteDailyUsageDataToDomainMapper The LTE daily usage data model to domain mapper.
     * @return Mapper for mapping LTE daily usage data model to domain.
     */
    @JvmStatic
    fun provideLteDailyUsageMapper(
        lteDailyUsageDataToDomainMapper: LteUsagePeriodMapper
    ): LteDailyUsageMapper {
        // The period mapper is handed to LteDailyUsageMapper as its data-to-domain step.
        return LteDailyUsageMapper(lteDailyUsageDataToDomainMapper)
    }


    @JvmStatic
    fun provideSubscriptionMapper(jsonSerializer: PrimitiveJsonSerializer): UserDefinedCatalogDatabaseMapper {
        return UserDefinedCatalogDatabaseMapper()
    }

    /**
     * Provides [HomeAssistantDomainMapper] for mapping home assistant data to domain.
     */
    @JvmStatic
    fun provideHomeAssistantDataMapper(
        homeAssistantDataToDomainMapper: HomeAssistantDataToDomainMapper
    ): HomeAssistantDomainMapper {
        // The data-to-domain mapper is passed in and wrapped, not created here.
        return HomeAssistantDomainMapper(homeAssistantDataToDomainMapper)
    }

    /**
     * Provides [DataUsageUiMapper].
     *
     * @return A new [DataUsageUiMapper].
     */
    @JvmStatic
    fun provideProfileDataMapper(
        resourceProvider: ContextProvider,
    ): DataUsageUiMapper {
        return DataUsageUiMapper()
    }

    @JvmStatic
    fun provideDeepLinkRouter(
        profileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper
    ): SignUpCompleteMapper {
        // The profile type mapper is passed positionally, so the argument order must match the
        // SignUpCompleteMapper constructor.
        return SignUpCompleteMapper(profileTypeDataToApiModelMapper)
    }

}
