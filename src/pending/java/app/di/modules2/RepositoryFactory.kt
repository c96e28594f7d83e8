/*
 * Assembles a person mapper, a security-settings mapper and a data source from dependencies the
 * caller passes in. Each call builds a fresh instance. Nothing is cached or shared between calls,
 * so the methods can be called in any order. The two mappers are returned as concrete classes,
 * while the data source is returned behind its interface.
 */
package app.di.modules2

import alldevices.AllDevicesSecuritySettingsPresentationToDomainMapper
import app.freeze.mapper.FreezeApiToDataMapper
import app.freeze.mapper.FreezeApiToInternetAccessStateDataMapper
import app.person.mapper.AccountStatusApiToDataModelMapper
import app.person.mapper.ApiAccessTypeToDataModelMapper
import app.person.mapper.PersonApiToDataModelMapper
import app.person.mapper.ProfileApiToDataMapper
import clock.TimeProvider
import com.galdenix.wifi.data.meldaro.datasource.local.MeldaRoInMemoryDataSource
import datacontext.DataContextPresentationToDomainMapper
import datetime.LocalDateTimeToLongMapper
import di.Provider
import torrenix.mapping2.SecurityPolicyApiToDataMapper
import image.ImageUrlProvider
import securitysettings.DigitalSecuritySettingsContentAccessPresentationToDomainMapper
import securitysettings.DigitalSecuritySettingsOptionPresentationToDomainMapper
import securitysettings.DigitalSecuritySettingsPresentationToDomainMapper
import storage.InMemoryStorage
import meldaro.MeldaRoDataSource
import meldaro.MeldaRoLocalDataSource

object RepositoryFactory : Provider {

    /**
     * The eight collaborators are forwarded unchanged. The returned mapper depends on all of them,
     * so every one must already be built before this is called.
     */
    fun createPersonApiToDataModelMapper(
        imageUrlProvider: ImageUrlProvider,
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        freezeApiToInternetAccessStateDataMapper: FreezeApiToInternetAccessStateDataMapper,
        freezeApiToDataMapper: FreezeApiToDataMapper,
        profileApiToDataModelMapper: ProfileApiToDataMapper,
        accountStatusApiToDataModelMapper: AccountStatusApiToDataModelMapper,
        accessTypeApiToDataModelMapper: ApiAccessTypeToDataModelMapper,
        securityPolicyApiToDataMapper: SecurityPolicyApiToDataMapper,
    ): PersonApiToDataModelMapper {
        // These arguments are positional, so the list must follow the constructor's parameter
        // order exactly. Inserting a parameter in the middle of the constructor means updating
        // this call in step.
        return PersonApiToDataModelMapper(
            imageUrlProvider,
            localDateTimeToLongMapper,
            freezeApiToInternetAccessStateDataMapper,
            freezeApiToDataMapper,
            profileApiToDataModelMapper,
            accountStatusApiToDataModelMapper,
            accessTypeApiToDataModelMapper,
            securityPolicyApiToDataMapper
        )
    }

    /**
     * The torreNix-prefixed parameters hold the DigitalSecuritySettings content-access and option
     * mappers. Their names match the named arguments used below.
     */
    fun createSecuritySettingsMapper(
        torreNixSettingsContentAccessPresentationToDomainMapper: DigitalSecuritySettingsContentAccessPresentationToDomainMapper,
        dataContextPresentationToDomainMapper: DataContextPresentationToDomainMapper,
        torreNixSettingsOptionPresentationToDomainMapper: DigitalSecuritySettingsOptionPresentationToDomainMapper,
        allDevicesSecuritySettingsPresentationToDomainMapper: AllDevicesSecuritySettingsPresentationToDomainMapper,
    ): DigitalSecuritySettingsPresentationToDomainMapper {
        // Named arguments bind each mapper to a constructor parameter by name, so their order here
        // does not matter. Renaming a constructor parameter will break this call.
        return DigitalSecuritySettingsPresentationToDomainMapper(
            torreNixSettingsContentAccessPresentationToDomainMapper = torreNixSettingsContentAccessPresentationToDomainMapper,
            dataContextPresentationToDomainMapper = dataContextPresentationToDomainMapper,
            torreNixSettingsOptionPresentationToDomainMapper = torreNixSettingsOptionPresentationToDomainMapper,
            allDevicesSecuritySettingsPresentationToDomainMapper = allDevicesSecuritySettingsPresentationToDomainMapper
        )
    }

    /**
     * Calling this twice with the same storage yields two separate data sources that both wrap
     * that one storage object.
     */
    fun createMeldaRoDataSource(
        inMemoryStorage: InMemoryStorage,
        localDataSource: MeldaRoLocalDataSource,
        timeProvider: TimeProvider,
    ): MeldaRoDataSource {
        // Callers see only the MeldaRoDataSource interface; the in-memory implementation is
        // chosen here. Storage, local data source and time provider all come from the caller, so
        // each can be replaced where this is wired.
        return MeldaRoInMemoryDataSource(
            inMemoryStorage = inMemoryStorage,
            localDataSource = localDataSource,
            timeProvider = timeProvider
        )
    }
}
