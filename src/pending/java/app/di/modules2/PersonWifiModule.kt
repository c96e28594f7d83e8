/*
 * Assembles person and Wi-Fi password objects: a UI model mapper, the timeout card presenter, the
 * person capabilities and Wi-Fi password repositories, and the MeldaRo API-to-data mapper. Both
 * repositories are returned as their repository types while the data-layer classes stay behind
 * them. The password repository gathers dashboard, device, location-capabilities and feature-state
 * sources with mappers that convert between data and domain models for create, update, delete,
 * invitation and access-zone work. Each provider builds a new instance on each call and keeps no
 * reference to it.
 */
package app.di.modules2

import accesszone.AccessZoneRequestDomainToDataMapper
import app.mappers.MeldaRoApiToDataMapper
import app.mappers.MeldaRoSensitivityApiToDataMapper
import com.galdenix.wifi.data.person.repository.PersonCapabilitiesDataRepository
import com.galdenix.wifi.data.wifinetwork.repository.WifiPasswordDataRepository
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardPresenter
import configaccess.CloudConfigurationAccessor
import dashboard.DashboardRepository
import device.DeviceSource
import torrenix.TorreNixSettingsRepository
import featurestate.FeatureStateSource
import locationcapabilities.LocationCapabilitiesSource
import personcapabilities.PersonCapabilitiesRepository
import app.person.mapper.PersonDataToDomainModelMapper
import personremote.PersonRemoteSource
import timeoutcard.TimeOutCardPersonDomainToPresentationMapper
import uimapping.UiModelMapper
import wifi.mapper.AccessZoneDataToDomainMapper
import wifi.mapper.AccessZoneDomainModelToPasswordDetailsDomainMapper
import wifi.mapper.AccessZonePasswordDataToDomainMapper
import wifi.mapper.PasswordInvitationToDomainMapper
import wifi.mapper.TwelveHourToTwentyFourHourPeriodMapper
import wifi.mapper.WifiCreateGuestPasswordDomainToDataModelMapper
import wifi.mapper.WifiCreatePasswordDomainToDataModelMapper
import wifi.mapper.WifiDashboardDataToDomainMapper
import wifi.mapper.WifiDeletePasswordDomainToDataModelMapper
import wifi.mapper.WifiUpdatePasswordDomainToDataModelMapper
import wifipassword.WifiPasswordRepository

object PersonWifiModule : dk1.a_2 {

    /**
     * UiModelMapper is constructed with no collaborators.
     */
    @JvmStatic
    fun provideUiModelMapper(): UiModelMapper = UiModelMapper()

    /**
     * The presenter receives only the person domain-to-presentation mapper for timeout cards.
     */
    @JvmStatic
    fun provideTimeOutCardPresenter(
        timeOutCardPersonDomainToPresentationMapper: TimeOutCardPersonDomainToPresentationMapper
    ): TimeoutCardPresenter = TimeoutCardPresenter(timeOutCardPersonDomainToPresentationMapper)

    /**
     * Combines the remote person source and its data-to-domain mapper with the settings
     * repository, cloud configuration accessor and feature state source, passed in that order.
     */
    @JvmStatic
    fun providePersonCapabilitiesRepository(
        personRemoteSource: PersonRemoteSource,
        personCapabilitiesDataToDomainModelMapper: PersonDataToDomainModelMapper,
        torreNixSettingsRepository: TorreNixSettingsRepository,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        featureStateSource: FeatureStateSource
    ): PersonCapabilitiesRepository =
        PersonCapabilitiesDataRepository(
            personRemoteSource,
            personCapabilitiesDataToDomainModelMapper,
            torreNixSettingsRepository,
            cloudConfigurationAccessor,
            featureStateSource
        )

    /**
     * Named for the sensitivity mapper, it returns a MeldaRoApiToDataMapper built around that
     * sensitivity mapper.
     */
    @JvmStatic
    fun provideMeldaRoSensitivityMapper(
        meldaRoSensitivityApiToDataMapper: MeldaRoSensitivityApiToDataMapper
    ): MeldaRoApiToDataMapper = MeldaRoApiToDataMapper(
        meldaRoSensitivityApiToDataMapper
    )

    /**
     * All sixteen arguments are passed by position, so the order in this constructor call, not in
     * the parameter list above, must follow the WifiPasswordDataRepository constructor. The first
     * parameter, though named as a password source, is typed DashboardRepository.
     */
    @JvmStatic
    fun provideWifiPasswordDataRepository(
        wifiPasswordSource: DashboardRepository,
        deviceSource: DeviceSource,
        locationCapabilitiesSource: LocationCapabilitiesSource,
        featureStateSource: FeatureStateSource,
        wifiDashboardDataToDomainMapper: WifiDashboardDataToDomainMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        accessZonePasswordDataToDomainMapper: AccessZonePasswordDataToDomainMapper,
        wifiCreateGuestPasswordDomainToDataModelMapper: WifiCreateGuestPasswordDomainToDataModelMapper,
        wifiCreatePasswordDomainToDataModelMapper: WifiCreatePasswordDomainToDataModelMapper,
        wifiUpdatePasswordDomainToDataModelMapper: WifiUpdatePasswordDomainToDataModelMapper,
        wifiDeletePasswordDomainToDataModelMapper: WifiDeletePasswordDomainToDataModelMapper,
        passwordInvitationDataToDomainModelMapper: PasswordInvitationToDomainMapper,
        accessZoneDomainModelToPasswordDetailsDomainMapper: AccessZoneDomainModelToPasswordDetailsDomainMapper,
        accessZoneRequestDomainToDataMapper: AccessZoneRequestDomainToDataMapper,
        wifiPasswordCreateAccessZoneRequestDomainToDataMapper: TwelveHourToTwentyFourHourPeriodMapper,
        accessZoneDataToDomainMapper: AccessZoneDataToDomainMapper
    ): WifiPasswordRepository = WifiPasswordDataRepository(
        wifiPasswordSource,
        deviceSource,
        locationCapabilitiesSource,
        featureStateSource,
        wifiDashboardDataToDomainMapper,
        cloudConfigurationAccessor,
        accessZonePasswordDataToDomainMapper,
        wifiCreatePasswordDomainToDataModelMapper,
        wifiCreateGuestPasswordDomainToDataModelMapper,
        wifiUpdatePasswordDomainToDataModelMapper,
        wifiDeletePasswordDomainToDataModelMapper,
        passwordInvitationDataToDomainModelMapper,
        accessZoneDomainModelToPasswordDetailsDomainMapper,
        wifiPasswordCreateAccessZoneRequestDomainToDataMapper,
        accessZoneRequestDomainToDataMapper,
        accessZoneDataToDomainMapper
    )
}
