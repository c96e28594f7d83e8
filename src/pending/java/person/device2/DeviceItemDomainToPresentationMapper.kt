/*
 * Turns one owner's device domain model into exactly one person-device list item. map tests the
 * device's timeout state, then its freeze state, then the paused timeout, then its device state,
 * alert count and timeout flag, and the first test that matches picks the variant. timeProvider is
 * read only for end-of-day timeouts. The injected freeze mapper converts the freeze state for the
 * three freeze variants and TimeoutDisabled. createTimeoutState builds the enabled or disabled
 * timeout object for the Scheduled, Temporary, Quarantined, Blocked, Unapproved, WithAlerts,
 * TimeoutDisabled and TimeoutEnabled variants.
 */
package person.device2

import devicedomain.Device
import freezedomain.FreezeStateDomain
import freezestate.FreezeStateDomainToPresentationMapper
import mapper.InternetServicePresentationMapper
import person.device.OwnerDeviceDomainModel
import personmodel.PersonDeviceItemPresentationModel
import time.TimeProvider
import com.galdenix.wifi.domain.timeout.model.device.DeviceTimeoutStateDomainModel
import timeoutstate.TimeoutStatePresentationModel

/**
 * Chooses one presentation variant per device. The order of the when branches sets which state
 * wins when several apply.
 */
class DeviceItemDomainToPresentationMapper(
    private val timeProvider: TimeProvider,
    private val freezeStateDomainToPresentationMapper: FreezeStateDomainToPresentationMapper
) : InternetServicePresentationMapper<DeviceItemDomainToPresentationMapper.PersonDeviceItemInput, PersonDeviceItemPresentationModel>() {

    /**
     * Input for map. It pairs the owner's device model with a MAC address string, and every
     * variant is built from ownerDevice. As a data class, two inputs with equal fields compare
     * equal.
     */
    data class PersonDeviceItemInput(
        val ownerDevice: OwnerDeviceDomainModel,
        val deviceMacAddress: String,
    )

    /**
     * Always returns a variant, because the final else branch catches any device that no earlier
     * test matched. Every variant starts with the same six identity fields in the same order: id,
     * name, nickname, icon name, category and manufacturer. Keep that order in step with each
     * variant's constructor.
     */
    override fun map(input: PersonDeviceItemInput): PersonDeviceItemPresentationModel {
        val ownerDevice = input.ownerDevice
        /**
         * This is the device's own timestamp, not the clock from timeProvider. It is passed as the
         * time to every variant.
         */
        val currentTimeMillis = ownerDevice.timestamp

        /**
         * Priority order: custom or end-of-day timeout, then freeze (indefinite, scheduled,
         * temporary), then paused, then device state (quarantined, blocked, unapproved), then
         * alerts, then the timeout flag. A frozen device that is also paused shows as frozen.
         */
        return when {
            // A custom timeout wins over every other state, including freeze and quarantine.
            ownerDevice.timeoutState is DeviceTimeoutStateDomainModel.Custom -> {
                // The branch condition has already tested this type. The cast gives access to
                // minutes, which feeds both the active state and the trailing minutes argument.
                val paused = ownerDevice.timeoutState as DeviceTimeoutStateDomainModel.Custom

                // For a custom timeout of 15 minutes this passes Active(15), then true, then 15.
                // For 0 minutes it passes Active(0), false and 0. The timestamp argument is
                // ownerDevice.timestamp, the same value as currentTimeMillis.
                PersonDeviceItemPresentationModel.TimedOut(
                    ownerDevice.id,
                    ownerDevice.name,
                    ownerDevice.nickname,
                    ownerDevice.iconName,
                    ownerDevice.category,
                    ownerDevice.manufacturer,
                    TimeoutStatePresentationModel.Active(paused.minutes),
                    ownerDevice.timestamp,
                    ownerDevice.alertCount,
                    paused.minutes > 0,
                    paused.minutes,
                    ownerDevice.isNew,
                    ownerDevice.isSecured,
                )
            }

            // Tested only after Custom, so a custom timeout is never seen here. It still beats
            // every freeze, paused and device state.
            ownerDevice.timeoutState is DeviceTimeoutStateDomainModel.EndOfDay -> {
                // This is a minute count from timeProvider. It is used both as the active value
                // and as the trailing minutes argument.
                val timeoutEndTimestamp = timeProvider.minutesUntilEndOfDay()
                // True only when more than zero minutes remain until the end of the day. For
                // example, 90 minutes gives true and 0 gives false.
                val isTimeoutFinished = timeoutEndTimestamp > 0
                // Same argument layout as the Custom branch, with the end-of-day minute count in
                // place of the custom minutes.
                PersonDeviceItemPresentationModel.TimedOut(
                    ownerDevice.id,
                    ownerDevice.name,
                    ownerDevice.nickname,
                    ownerDevice.iconName,
                    ownerDevice.category,
                    ownerDevice.manufacturer,
                    TimeoutStatePresentationModel.Active(timeoutEndTimestamp),
                    ownerDevice.timestamp,
                    ownerDevice.alertCount,
                    isTimeoutFinished,
                    timeoutEndTimestamp,
                    ownerDevice.isNew,
                    ownerDevice.isSecured,
                )
            }

            // The indefinite variant takes no timeout state object, only the raw isTimeoutEnabled
            // flag.
            ownerDevice.freezeState is FreezeStateDomain.Indefinite -> PersonDeviceItemPresentationModel.FrozenIndefinitely(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.freezeState
                    .let { freezeStateDomainToPresentationMapper.toPresentation(it) },
                ownerDevice.isTimeoutEnabled,
                ownerDevice.isSecured,
            )

            // Unlike the indefinite branch, the scheduled and temporary freezes also get the
            // timeout state from createTimeoutState. They pass the raw flag and the mapped freeze
            // state as well.
            ownerDevice.freezeState is FreezeStateDomain.Scheduled -> PersonDeviceItemPresentationModel.FrozenScheduled(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                createTimeoutState(ownerDevice.isTimeoutEnabled, currentTimeMillis),
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.freezeState
                    .let { freezeStateDomainToPresentationMapper.toPresentation(it) },
                ownerDevice.isTimeoutEnabled,
                ownerDevice.isSecured,
            )

            // Reached only when the freeze state is neither Indefinite nor Scheduled and no Custom
            // or EndOfDay timeout applies.
            ownerDevice.freezeState is FreezeStateDomain.Temporary -> PersonDeviceItemPresentationModel.FrozenTemporarily(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                createTimeoutState(ownerDevice.isTimeoutEnabled, currentTimeMillis),
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.freezeState
                    .let { freezeStateDomainToPresentationMapper.toPresentation(it) },
                ownerDevice.isTimeoutEnabled,
                ownerDevice.isSecured,
            )

            // Only reached when no custom or end-of-day timeout and no freeze applies.
            ownerDevice.timeoutState is DeviceTimeoutStateDomainModel.Paused -> PersonDeviceItemPresentationModel.Paused(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.isSecured,
            )

            // Quarantined is checked before Blocked and Unapproved, so it wins if the state model
            // allows overlap.
            ownerDevice.deviceState is Device.State.Quarantined -> PersonDeviceItemPresentationModel.Quarantined(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                createTimeoutState(ownerDevice.isTimeoutEnabled, currentTimeMillis),
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.isSecured,
            )

            // Wins only when the device is not quarantined and no timeout, freeze or paused branch
            // matched first.
            ownerDevice.deviceState is Device.State.Blocked -> PersonDeviceItemPresentationModel.Blocked(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                createTimeoutState(ownerDevice.isTimeoutEnabled, currentTimeMillis),
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.isSecured,
            )

            // This is the last device-state test. A device in any other device state goes on to
            // the alert count.
            ownerDevice.deviceState is Device.State.Unapproved -> PersonDeviceItemPresentationModel.Unapproved(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                createTimeoutState(ownerDevice.isTimeoutEnabled, currentTimeMillis),
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.isSecured,
            )

            // Alerts show only for devices with none of the states above. A count of zero falls
            // through.
            ownerDevice.alertCount > 0 -> PersonDeviceItemPresentationModel.WithAlerts(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                createTimeoutState(ownerDevice.isTimeoutEnabled, currentTimeMillis),
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.isSecured,
            )

            // Only this variant and the freeze variants carry the mapped freeze state.
            !ownerDevice.isTimeoutEnabled -> PersonDeviceItemPresentationModel.TimeoutDisabled(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                createTimeoutState(ownerDevice.isTimeoutEnabled, currentTimeMillis),
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.freezeState
                    .let { freezeStateDomainToPresentationMapper.toPresentation(it) },
                ownerDevice.isSecured,
            )

            else -> PersonDeviceItemPresentationModel.TimeoutEnabled(
                ownerDevice.id,
                ownerDevice.name,
                ownerDevice.nickname,
                ownerDevice.iconName,
                ownerDevice.category,
                ownerDevice.manufacturer,
                createTimeoutState(ownerDevice.isTimeoutEnabled, currentTimeMillis),
                currentTimeMillis,
                ownerDevice.alertCount,
                ownerDevice.isNew,
                ownerDevice.isSecured,
            )
        }
    }

    /**
     * Both variants carry the same time; only the enabled flag picks between them.
     */
    private fun createTimeoutState(
        isTimeoutEnabled: Boolean,
        currentTimeMillis: Long
    ): TimeoutStatePresentationModel {
        // For example, a time of 1000 gives Enabled(1000) when the flag is true and Disabled(1000)
        // when it is false.
        return if (isTimeoutEnabled) {
            // The TimeoutEnabled branch of map always lands here, because its else branch is
            // reached only when isTimeoutEnabled is true.
            TimeoutStatePresentationModel.Enabled(currentTimeMillis)
        } else {
            // The TimeoutDisabled branch of map always lands here, because it runs only when
            // isTimeoutEnabled is false.
            TimeoutStatePresentationModel.Disabled(currentTimeMillis)
        }
    }
}
