package com.zenlafen.plume.data.source.remote.api

import com.galdenix.common.data.model.MeldaRoHistory
import com.google.gson.Gson
import com.zenlafen.plume.data.model.entity.SecurityEvent
import com.zenlafen.plume.domain.entities.MeldaRoState
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.AccountSession

/**
 * The app's Retrofit setup for the cloud's REST services (CustomerApi, BaseApi, CustomerService
 * and the others): the base URL from [CloudUrl], the session's token in the Authorization header,
 * Gson with the cloud's date format, and Rx return types whose errors RxErrorHandlingCallAdapterFactory
 * maps to the app's (a 401, a 429, no connection). [createPolling] is for the calls that
 * poll, whose 401s are reported rather than ending the session.
 */
class CloudApiFactory(
    private val session: AccountSession,
    private val gson: Gson = cloudGson(),
) {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = session.token
                val request = if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header(AUTHORIZATION, token).build()
                chain.proceed(request)
            }
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit(false).create(service)

    fun <T> createPolling(service: Class<T>): T = retrofit(true).create(service)

    /**
     * A service whose paths are relative to the session's location
     * (Customers/{userId}/locations/{locationId}/), as the location's feature services are.
     */
    fun <T> createForLocation(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(CloudUrl.baseUrl() + "Customers/${session.userId}/locations/${session.locationId}/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create(session, false))
        .build()
        .create(service)

    private fun retrofit(polling: Boolean): Retrofit = Retrofit.Builder()
        .baseUrl(CloudUrl.baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create(session, polling))
        .build()

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Gson with the cloud's date format and the app's own readers of the cloud's shapes:
         * security events (their data's class follows their type) and the motion history and
         * state, which arrive as [value, timestamp] pairs.
         */
        @JvmStatic
        fun cloudGson(): Gson = GsonBuilder().setDateFormat(DATE_FORMAT)
            .registerTypeAdapter(SecurityEvent::class.java, SecurityEventDeserializer(GsonBuilder().setDateFormat(DATE_FORMAT).create()))
            .registerTypeAdapter(SecurityEvent::class.java, SecurityEventSerializer())
            .registerTypeAdapter(MeldaRoHistory::class.java, MeldaRoHistoryDeserializer())
            .registerTypeAdapter(MeldaRoState::class.java, MeldaRoStateDeserializer())
            .create()
    }
}
