/*
 * Creates LTE-related objects: a config data source, a speed-test history use case, an exception
 * mapper and a feature object. Each method builds a new instance from its arguments, and the
 * object holds no state.
 */
package app.lte.factory

import com.galdenix.wifi.data.valvador.datasource.local.config.ConfigLocalInMemoryDataSource
import com.galdenix.wifi.domain.lte.usecase.GetLteSpeedTestHistoryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteSpeedTestHistoryUseCaseImpl
import coroutine.CoroutineContextProvider
import di.Provider
import errors.DomainToPresentationExceptionMapper
import exception.ExceptionMapper
import features.LteFeature
import json.primitive.JsonPrimitiveModule
import lte.LteUseCaseModule
import ltedetails.LteDetailsRepository
import storage.PrimitivePersistenceDataAccessor

object LteModule : Provider {

    fun createConfigDataSource(
        jsonPrimitiveModule: JsonPrimitiveModule,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    ): ConfigLocalInMemoryDataSource {
        return ConfigLocalInMemoryDataSource(primitivePersistenceDataAccessor)
    }

    fun createLteSpeedTestHistoryUseCase(
        lteUseCaseModule: LteUseCaseModule,
        coroutineContextProvider: CoroutineContextProvider,
        lteDetailsRepository: LteDetailsRepository,
    ): GetLteSpeedTestHistoryUseCase {
        // The context provider and the repository are passed positionally in that order, so the
        // order must match the Impl constructor.
        return GetLteSpeedTestHistoryUseCaseImpl(
            coroutineContextProvider,
            lteDetailsRepository
        )
    }

    fun createExceptionMapper(generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper): ExceptionMapper {
        // Wraps whichever general domain-to-presentation mapper the caller supplies. The LTE
        // exception mapper converts through that delegate.
        return ExceptionMapper(
            generalDomainToPresentationExceptionMapper
        )
    }

    /**
     * Takes no dependencies and returns a new LteFeature on each call.
     */
    fun createInstance(): LteFeature {
        return LteFeature()
    }
}
