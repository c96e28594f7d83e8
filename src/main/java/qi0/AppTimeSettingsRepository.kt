package qi0

import com.galdenix.residential.data.apptime.datasource.remote.AppTimeService
import com.galdenix.residential.data.apptime.model.AppTimeStatsRequest
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory

/** Turns a person's app time (screen time) on or off in the cloud. */
open class AppTimeSettingsRepository(private val cloudApiFactory: CloudApiFactory) {

    /** Blocking: call it off the main thread. */
    open fun setPersonAppTime(personId: String, enable: Boolean) {
        val response = cloudApiFactory.createForLocation(AppTimeService::class.java)
            .setPersonState(personId, AppTimeStatsRequest(enable))
            .execute()
        check(response.isSuccessful) { "App time not changed: HTTP ${response.code()}" }
    }
}
