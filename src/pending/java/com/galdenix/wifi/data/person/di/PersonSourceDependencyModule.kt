/*
 * Assembles a person data source and the mappers it needs from five externally supplied
 * collaborators. Each object is built inside a lazyProvider block and obtained through get(), so
 * dependencies are resolved by nested get() calls rather than by declaration order. Asking
 * personSource for its value pulls in the person service and the person mapper, which in turn
 * reaches the freeze, schedule, profile, account status, access type and settings mappers.
 */
package com.galdenix.wifi.data.person.di

import datetime.LocalDateTimeToLongMapper
import image.ImageUrlProvider
import app.freeze.mapper.FreezeApiToDataMapper
import app.freeze.mapper.FreezeApiToInternetAccessStateDataMapper
import app.person.mapper.AccountStatusApiToDataModelMapper
import app.person.mapper.ApiAccessTypeToDataModelMapper
import app.person.mapper.PersonApiToDataModelMapper
import app.person.mapper.ProfileApiToDataMapper
import com.galdenix.kotlin.syntacticsugar.LazyProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.data.person.datasource.PersonDataSource
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import torrenix.mapping2.ContentApiToContentAccessMapper
import torrenix.mapping2.TorreNixSettingsMapper
import time.TimeProvider
import persistence.PrimitivePersistenceDataAccessor
import schedule.ScheduleApiToDataMapper
import schedule.TimeIntervalApiToDataMapper
import schedule.TimeTemplateApiToDataMapper
import schedule.TimeoutAutoExpireApiToDataMapper
import cache.CacheProvider
import lazyprovider.lazyProvider
import timeout.mapper.TemplateTypeMapper

/**
 * Blocks here call get() on providers declared further down, such as personService. That works
 * only if no block runs before the constructor finishes, because in Kotlin a property read before
 * its initializer has run is still null.
 */
class PersonSourceDependencyModule(
    private val localStore: CacheProvider,
    private val dataStore: PrimitivePersistenceDataAccessor,
    private val jobScheduler: JobScheduler,
    private val internetAccessProvider: TimeProvider,
    private val networkClient: NetworkClient,
) {

    /**
     * The entry point of the graph. It passes the shared localStore, dataStore and jobScheduler
     * straight through, and resolves the service and both mappers from providers in this module.
     */
    val personSource: LazyProvider<PersonDataSource> =
        lazyProvider {
            PersonDataSource(
                localStore,
                personService.get(),
                dataStore,
                personModelApiToDataMapper.get(),
                jobScheduler,
                localDateTimeToLongMapper.get()
            )
        }

    val localDateTimeToLongMapper: LazyProvider<LocalDateTimeToLongMapper> =
        lazyProvider { LocalDateTimeToLongMapper() }

    /**
     * This is the widest node in the graph. Resolving it reaches eight providers, and
     * freezeApiToDataMapper alone goes three levels deeper, through time templates, schedules and
     * time intervals.
     */
    val personModelApiToDataMapper: LazyProvider<PersonApiToDataModelMapper> =
        lazyProvider {
            PersonApiToDataModelMapper(
                imageUrlProvider.get(),
                localDateTimeToLongMapper.get(),
                freezeApiToInternetAccessStateDataMapper.get(),
                freezeApiToDataMapper.get(),
                profileApiToDataModelMapper.get(),
                accountStatusApiToDataModelMapper.get(),
                accessTypeApiToDataModelMapper.get(),
                securityPolicyApiToDataMapper.get()
            )
        }

    val imageUrlProvider: LazyProvider<ImageUrlProvider> =
        lazyProvider { ImageUrlProvider() }

    /**
     * This is the only mapper that receives a constructor argument directly, here
     * internetAccessProvider, which is a TimeProvider.
     */
    val freezeApiToInternetAccessStateDataMapper: LazyProvider<FreezeApiToInternetAccessStateDataMapper> =
        lazyProvider { FreezeApiToInternetAccessStateDataMapper(internetAccessProvider) }

    val templateTypeApiToDataMapper: LazyProvider<TemplateTypeMapper> =
        lazyProvider { TemplateTypeMapper() }

    val timeIntervalApiToDataMapper: LazyProvider<TimeIntervalApiToDataMapper> =
        lazyProvider { TimeIntervalApiToDataMapper() }

    val scheduleApiToDataMapper: LazyProvider<ScheduleApiToDataMapper> =
        lazyProvider { ScheduleApiToDataMapper(timeIntervalApiToDataMapper.get()) }

    val timeTemplateApiToDataMapper: LazyProvider<TimeTemplateApiToDataMapper> =
        lazyProvider { TimeTemplateApiToDataMapper(templateTypeApiToDataMapper.get(), scheduleApiToDataMapper.get()) }

    val timeoutAutoExpireApiToDataMapper: LazyProvider<TimeoutAutoExpireApiToDataMapper> =
        lazyProvider { TimeoutAutoExpireApiToDataMapper() }

    /**
     * Resolving this one resolves timeTemplateApiToDataMapper, which itself needs
     * templateTypeApiToDataMapper and scheduleApiToDataMapper, which needs
     * timeIntervalApiToDataMapper.
     */
    val freezeApiToDataMapper: LazyProvider<FreezeApiToDataMapper> =
        lazyProvider { FreezeApiToDataMapper(timeTemplateApiToDataMapper.get(), timeoutAutoExpireApiToDataMapper.get()) }

    val profileApiToDataModelMapper: LazyProvider<ProfileApiToDataMapper> =
        lazyProvider { ProfileApiToDataMapper() }

    val accountStatusApiToDataModelMapper =
        lazyProvider { AccountStatusApiToDataModelMapper() }

    val accessTypeApiToDataModelMapper =
        lazyProvider { ApiAccessTypeToDataModelMapper() }

    val contentApiToContentAccessMapper =
        lazyProvider { ContentApiToContentAccessMapper() }

    /**
     * Its type is inferred from the lambda. It supplies the last argument of
     * PersonApiToDataModelMapper and wraps contentApiToContentAccessMapper.
     */
    val securityPolicyApiToDataMapper =
        lazyProvider { TorreNixSettingsMapper(contentApiToContentAccessMapper.get()) }

    /**
     * It is declared last but is first reached through personSource, which is safe only because
     * that block runs after construction.
     */
    val personService: LazyProvider<PersonService> = lazyProvider { PersonService(networkClient) }

}
