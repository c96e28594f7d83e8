package freeze

import com.galdenix.wifi.domain.freeze.model.LocationFreezeCurrentStateDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import io.reactivex.Completable
import session.AccountSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The home freeze (pausing the internet of the people and devices the user chose, for a while):
 * the choice and its duration are the session's home freeze settings; starting it sets a timed
 * pause (autoExpire) on each chosen person and device in the cloud, clearing it drops them. The
 * session keeps when the running freeze ends.
 */
class LocationFreezeRepository(
    private val accountSession: AccountSession,
    private val customerRepository: CustomerRepository,
    private val now: () -> Long = System::currentTimeMillis,
) {

    /** The location may pause devices: its capabilities do not switch device freeze off. */
    fun isEnabled(): Boolean = accountSession.getCapabilities().deviceFreeze?.disabled != true

    fun currentState(): LocationFreezeCurrentStateDomainModel {
        val settings = accountSession.homeFreezeSettings
        val deviceCount = settings.frozenDevices.size
        val remainingMillis = accountSession.homeFreezeExpiresAt - now()
        return when {
            settings.frozenDevices.isEmpty() && settings.frozenPeople.isEmpty() ->
                LocationFreezeCurrentStateDomainModel.FirstTimeUserExperience
            remainingMillis > 0 ->
                LocationFreezeCurrentStateDomainModel.Active(remainingMillis / 1000, deviceCount, emptyList())
            else -> LocationFreezeCurrentStateDomainModel.Idle(settings.minutes.toLong(), deviceCount, emptyList())
        }
    }

    /** Pauses every chosen person and device until the settings' minutes have passed. */
    fun start() {
        val settings = accountSession.homeFreezeSettings
        val expiresAt = now() + settings.minutes * MINUTE
        val expire = TimeoutAutoExpire(
            enable = true,
            expiresAt = iso(expiresAt),
            includedPersonIds = settings.frozenPeople,
            includedDeviceMacs = settings.frozenDevices
        )
        cacheHome()
        settings.frozenDevices.forEach { customerRepository.updateTimeoutForDevice(it, expire).blockingGet() }
        settings.frozenPeople.forEach { customerRepository.updateTimeoutForPerson(it, expire).blockingGet() }
        accountSession.homeFreezeExpiresAt = expiresAt
    }

    /** Lengthens or shortens the freeze by [minutes] (never below one step). */
    fun changeTimeout(minutes: Int) {
        val settings = accountSession.homeFreezeSettings
        accountSession.homeFreezeSettings = settings.copy(minutes = (settings.minutes + minutes).coerceAtLeast(STEP_MINUTES))
    }

    /** Ends the freeze: the chosen people and devices are no longer paused. */
    fun clear() {
        val settings = accountSession.homeFreezeSettings
        cacheHome()
        settings.frozenDevices.forEach { customerRepository.deleteTimeoutForDevice(it).blockingAwait() }
        settings.frozenPeople.forEach { customerRepository.deleteTimeoutForPerson(it).blockingAwait() }
        accountSession.homeFreezeExpiresAt = 0
    }

    /**
     * Each pause refetches its device into the app's cache, whose devices name their person: the
     * people and devices are cached first, as one set (else the first device's write fails and
     * the others are never paused).
     */
    private fun cacheHome() {
        customerRepository.getHomeFacade(HomeFacade.PERSONS, HomeFacade.DEVICES).blockingFirst()
    }

    private fun iso(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))

    companion object {
        const val MINUTE = 60_000L

        /** One tap on the banner's plus or minus changes the duration by this much. */
        const val STEP_MINUTES = 15
    }
}
