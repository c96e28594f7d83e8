/*
 * Retrofit declarations that read and patch the sounding state of home-security devices.
 */
package com.zenlafen.plume.data.source.remote.homeAway

import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesRequest
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface SoundingStateService {

    @GET("homeSecurity/devices/sounding")
    fun getSoundingState(): Single<SoundingStatesResponse>

    /**
     * The response is decoded as the same request type, not as SoundingStatesResponse.
     */
    @PATCH("homeSecurity/devices/sounding")
    fun updateSoundingState(
        @Body soundingStatesRequest: SoundingStatesRequest
    ): Single<SoundingStatesRequest>
}
