/*
 * Converts a SmartThings token-exchange API response into an ExchangeTokenResponseDataModel. Each
 * location is handed to LocationApiToDataMapper, and the expiry is computed from the current time.
 * The whole conversion happens in mapInternal, which overrides the hook of the generic
 * ApiToDataMapper base.
 */
package app.location2

import android.support.v4.media.ApiToDataMapper
import app.location.mapping2.LocationApiToDataMapper
import auth.token.ExchangeTokenResponseDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import extensions.orZero
import smartthings.SmartThingsExchangeTokenApiModel
import time.CurrentTimeProvider

class LocationMapper(
    private val locationApiToDataModelMapper: LocationApiToDataMapper,
    private val currentTimeProvider: CurrentTimeProvider
) : ApiToDataMapper<LocationMapper.MapperInput, ExchangeTokenResponseDataModel>() {
    /**
     * customerId, accountId and sessionToken pass through unchanged. For expiresAt, firstOrNull
     * yields null when the list is empty, so orZero alone decides the offset when the list is
     * missing or empty.
     */
    override fun mapInternal(input: MapperInput) =
        with(input.smartThingsExchangeToken) {
            // expiresAt's first element is treated as a duration in seconds and turned into an
            // absolute epoch-millis deadline, e.g. 3600 gives now + 3,600,000.
            ExchangeTokenResponseDataModel(
                customerId = customerId,
                locations = locations.map {
                    // Every location gets the same locationType, taken from the mapper input.
                    locationApiToDataModelMapper.toDataModel(
                        LocationApiToDataMapper.Input(
                            model = it,
                            locationType = input.locationType,
                        )
                    )
                },
                accountId = accountId,
                sessionToken = sessionToken,
                expiresAt =
                    currentTimeProvider.currentTimeMillis() +
                            expiresAt?.firstOrNull().orZero() * 1000
            )
        }

    /**
     * Bundles both inputs into one value because the base mapper takes a single input type.
     */
    data class MapperInput(
        val smartThingsExchangeToken: SmartThingsExchangeTokenApiModel,
        val locationType: LocationTypeDataModel
    )
}
