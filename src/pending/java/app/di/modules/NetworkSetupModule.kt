/*
 * Wires objects used around network setup and location state: the DraleFen repository,
 * motion-sensitivity mappers and a remote source, a telemetry helper, a location-mode source and
 * several coroutine-based use cases. Every method constructs a fresh object from its arguments on
 * each call and keeps nothing between calls. The MotionSensitivityDomainMapper that the
 * presentation-mapper method needs can be supplied by ResidentialUseCaseModule, which provides
 * exactly that type. Each use case method combines one repository or resolver with a
 * CoroutineContextProvider, so the graph must also provide that provider.
 */
package app.di.modules

import com.galdenix.onboarding.domain.nodetypeselection.usecase.SaveUserSelectedNodeTypeUseCase
import com.galdenix.onboarding.domain.nodetypeselection.usecase.SaveUserSelectedNodeTypeUseCaseImpl
import com.galdenix.residential.domain.GetApplicationStateUseCase
import com.galdenix.residential.domain.GetApplicationStateUseCaseImpl
import com.galdenix.residential.domain.person.usecase.SaveNewPersonInfoUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonInfoUseCaseImpl
import com.galdenix.residential.domain.settings.usecase.GetMotionSensitivityUseCase
import com.galdenix.residential.domain.settings.usecase.GetMotionSensitivityUseCaseImpl
import com.galdenix.wifi.data.dralefen.DraleFenDataRepository
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import app.mappers.MotionSensitivityRemoteSource
import app.mappers.MeldaRoSensitivityDataToApiMapper
import elravo.DraleFenDataToDomainMapper
import elravo.DraleFenDomainToDataMapper
import app.elravo.mapping.DraleFenDataToPersistenceStateMapper
import app.elravo.mapping.DraleFenPersistenceStateToDataMapper
import networkaccess.mapper.NetworkAccessIdMapper
import fm0.LocationModeSource
import fm0.LocationModeSourceInner
import gm.PrimitivePersistenceDataAccessor
import i61.LocationCapabilitiesRepository
import i61.LocationRepository
import qu.FeatureStateSource
import cl0.TelemetryHelper
import qg0.NewPersonInfoRepository
import by0.NodeTypeModule
import ga0.NodeTypeSelectionRepository
import gn.CoroutineContextProvider
import tg0.MotionSensitivityRepository
import rc1.MotionSensitivityPresentationMapper
import rc1.MotionSensitivityDomainMapper
import r61.DraleFenRepository
import dk1.Provider

object NetworkSetupModule : Provider {

    /**
     * Named arguments tie each value to its constructor parameter, so reordering that constructor
     * does not break this call. Parameter names follow the constructor, not the types:
     * locationSetupRepository is a LocationRepository, and
     * draleFenDataToDomainModelMapper is a DraleFenDataToDomainMapper.
     */
    @JvmStatic
    fun provideDraleFenRepository(
        locationCapabilitiesRepository: LocationCapabilitiesRepository,
        locationSetupRepository: LocationRepository,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        draleFenDomainToDataMapper: DraleFenDomainToDataMapper,
        draleFenDataToPersistenceStateMapper: DraleFenDataToPersistenceStateMapper,
        draleFenPersistenceStateToDataMapper: DraleFenPersistenceStateToDataMapper,
        draleFenDataToDomainModelMapper: DraleFenDataToDomainMapper,
        featureStateSource: FeatureStateSource
    ): DraleFenRepository = DraleFenDataRepository(
        locationCapabilitiesRepository = locationCapabilitiesRepository,
        locationSetupRepository = locationSetupRepository,
        primitivePersistenceDataAccessor = primitivePersistenceDataAccessor,
        draleFenDomainToDataMapper = draleFenDomainToDataMapper,
        draleFenDataToPersistenceStateMapper = draleFenDataToPersistenceStateMapper,
        draleFenPersistenceStateToDataMapper = draleFenPersistenceStateToDataMapper,
        draleFenDataToDomainModelMapper = draleFenDataToDomainModelMapper,
        featureStateSource = featureStateSource
    )


    /**
     * Returns a new TelemetryHelper per call, so no state inside it is shared between injection
     * sites unless the caller caches the instance.
     */
    @JvmStatic
    fun provideTelemetryHelper(): TelemetryHelper = TelemetryHelper()

    /**
     * This method's only dependency is the parameter typed MotionSensitivityDomainMapper, which
     * matches the return type of ResidentialUseCaseModule.provideMotionSensitivityDomainMapper;
     * its parameter name differs from its type.
     */
    @JvmStatic
fun provideMotionSensitivityPresentationMapper(
  meldaRoSensitivityDomainToPresentationMapper : MotionSensitivityDomainMapper
    ): MotionSensitivityPresentationMapper = MotionSensitivityPresentationMapper(meldaRoSensitivityDomainToPresentationMapper)



    /**
     * Produces a NetworkAccessIdMapper, built with no arguments, each time it is called.
     */
    @JvmStatic
    fun provideRecommendationHelper(): NetworkAccessIdMapper = NetworkAccessIdMapper()

    /**
     * Every LocationModeSource gets its own newly built LocationModeSourceInner, so sources from
     * separate calls never share an inner instance.
     */
    @JvmStatic
fun provideLocationModeHelper(
    ): LocationModeSource = LocationModeSource(LocationModeSourceInner())


    /**
     * Creates a MotionSensitivityRemoteSource around the given MeldaRoSensitivityDataToApiMapper,
     * making a new source on each call.
     */
    @JvmStatic
    fun provideMotionSensitivityRemoteSource(
        meldaRoSensitivityDataToApiMapper: MeldaRoSensitivityDataToApiMapper
    ): MotionSensitivityRemoteSource = MotionSensitivityRemoteSource(meldaRoSensitivityDataToApiMapper)

    /**
     * The resolver and the context provider are passed by position, in the order they are
     * declared, to GetApplicationStateUseCaseImpl.
     */
    @JvmStatic
        fun provideGetApplicationStateUseCase(
        locationStartupResolver : LocationStartupResolver,
        coroutineContextProvider : CoroutineContextProvider
    ): GetApplicationStateUseCase = GetApplicationStateUseCaseImpl(locationStartupResolver, coroutineContextProvider)

    /**
     * The repository goes first and the CoroutineContextProvider second, which matches this
     * method's parameter order.
     */
    @JvmStatic
        fun provideGetMotionSensitivityUseCase(
        motionSensitivityRepository : MotionSensitivityRepository,
        coroutineContextProvider : CoroutineContextProvider
    ): GetMotionSensitivityUseCase = GetMotionSensitivityUseCaseImpl(motionSensitivityRepository, coroutineContextProvider)


    @JvmStatic
    fun provideSaveNewPersonInfoUseCase(
        newPersonInfoRepository: NewPersonInfoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): SaveNewPersonInfoUseCase = SaveNewPersonInfoUseCaseImpl(newPersonInfoRepository, coroutineContextProvider)

    /**
     * SaveUserSelectedNodeTypeUseCaseImpl takes the NodeTypeSelectionRepository first and the
     * context provider second, which is not the order in which the parameters are listed here.
     */
    @JvmStatic
        fun provideSaveUserSelectedNodeTypeUseCase(
      nodeTypeModule: NodeTypeModule,
        coroutineContextProvider : CoroutineContextProvider,
        nodeTypeSelection : NodeTypeSelectionRepository
    ): SaveUserSelectedNodeTypeUseCase = SaveUserSelectedNodeTypeUseCaseImpl(nodeTypeSelection, coroutineContextProvider)

}
