/*
 * Keeps two things for live motion: the chosen source ids, stored as JSON in SharedPreferences
 * under SOURCES_KEY with the time of the last addition, and a memory copy of the cloud's device
 * states. Adding a source writes to the cloud first, then to the phone, and then clears the copy,
 * so the next status read fetches again.
 */
package com.galdenix.wifi.data.meldaro.repository

import android.content.SharedPreferences
import com.galdenix.common.data.meldaro.model.MeldaRoDetectionDeviceDataModel
import com.galdenix.common.data.meldaro.model.MeldaRoSourceDatabaseModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceApiModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDevicesRequestApiModel
import com.galdenix.wifi.data.meldaro.datasource.remote.MeldaRoService
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import wifimotionmodel.AddLiveMotionSourceRequest
import wifimotionrepository.MeldaRoRepository

/**
 * The chosen live motion sources are kept on the phone (a [MeldaRoSourceDatabaseModel] in
 * [preferences]); the devices' detection state comes from the cloud and is kept until
 * [refreshLiveMotionSources] or a change.
 */
class MeldaRoDataRepository(
    private val meldaRoService: MeldaRoService,
    private val preferences: SharedPreferences,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis
) : MeldaRoRepository {

    @Volatile
    private var status: List<MeldaRoDetectionDeviceDataModel>? = null

    override suspend fun addLiveMotionSource(request: AddLiveMotionSourceRequest) {
        // The cloud call comes first, so if it throws nothing is stored and the cached status
        // stays as it was.
        meldaRoService.modifyDetectionDevices(
            ModifyMotionDetectionDevicesRequestApiModel(listOf(ModifyMotionDetectionDeviceApiModel(request.sourceId, true)))
        )
        val sources = getLiveMotionSources()
        // An id already stored is not written again, so the list holds no duplicates and keeps its
        // old timestamp.
        if (request.sourceId !in sources) {
            preferences.edit()
                .putString(SOURCES_KEY, Json.encodeToString(MeldaRoSourceDatabaseModel(currentTimeMillis(), sources + request.sourceId)))
                .apply()
        }
        status = null
    }

    override suspend fun getLiveMotionSources(): List<String> =
        preferences.getString(SOURCES_KEY, null)
            ?.let { Json.decodeFromString<MeldaRoSourceDatabaseModel>(it).sources }
            ?: emptyList()

    override suspend fun getLiveMotionSourcesStatus(): List<MeldaRoDetectionDeviceDataModel> =
        status ?: meldaRoService.getDetectionDevices().devices
            .map { MeldaRoDetectionDeviceDataModel(it.macAddress, it.isMotionDetectionEnabled, it.isCurrentlyUsedForDetection) }
            .also { status = it }

    override fun refreshLiveMotionSources() {
        status = null
    }

    private companion object {
        const val SOURCES_KEY = "liveMotionSources"
    }
}
