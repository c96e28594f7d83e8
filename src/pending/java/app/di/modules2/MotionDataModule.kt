/*
 * Builds a node connection mapper, a frequency band mapper and the use case that removes timed-out
 * live motion sources, each from the collaborators passed in. No method keeps state, so each call
 * yields a new instance.
 */
package app.di.modules2

import app.mapper.NodeConnectionMapper
import com.galdenix.wifi.domain.meldaro.usecase.RemoveLiveMotionTimedOutSourcesUseCase
import com.galdenix.wifi.domain.meldaro.usecase.RemoveLiveMotionTimedOutSourcesUseCaseImpl
import connectionhealth.ConnectionHealthDataModelToDomainMapper
import coroutines.CoroutineContextProvider
import datetime.LocalDateTimeToLongMapper
import frequencyband.FrequencyBandDomainToPresentationMapper
import frequencyband.FrequencyBandMapper
import meldaro.MeldaRoRepository

object MotionDataModule : dk1.a_2 {

    /**
     * Despite the method name, the result is a NodeConnectionMapper. It is assembled from the
     * connection-health domain mapper and the date-time-to-long mapper, in that order.
     */
    @JvmStatic
    fun provideConnectionHealthRepository(
        connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
        localDateTimeToLongMapper: LocalDateTimeToLongMapper
    ): NodeConnectionMapper = NodeConnectionMapper(connectionHealthDataModelToDomainMapper, localDateTimeToLongMapper)

    @JvmStatic
    fun provideFrequencyBandMapper(
        frequencyBandDomainToPresentationMapper: FrequencyBandDomainToPresentationMapper
    ): FrequencyBandMapper = FrequencyBandMapper(frequencyBandDomainToPresentationMapper)

    @JvmStatic
    fun provideRemoveLiveMotionTimedOutSourcesUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): RemoveLiveMotionTimedOutSourcesUseCase =
        RemoveLiveMotionTimedOutSourcesUseCaseImpl(
            meldaRoRepository, coroutineContextProvider
        )
}
