/*
 * Gives the state of a scheduled internet freeze: three named states that each carry a name and a
 * collection of schedules, plus NotSet when nothing is configured.
 */
package com.galdenix.wifi.domain.timeout.model.schedule

import com.galdenix.wifi.domain.timeout.model.ScheduleDomainModel

sealed class ScheduledInternetFreezeStateDomainModel(
    open val name: String,
    open val schedules: Collection<ScheduleDomainModel>,
) {
    data class Frozen(
        override val name: String,
        override val schedules: Collection<ScheduleDomainModel>
    ) : ScheduledInternetFreezeStateDomainModel(name, schedules)

    data class ScheduledOneTimeAccess(
        override val name: String,
        override val schedules: Collection<ScheduleDomainModel>
    ) : ScheduledInternetFreezeStateDomainModel(name, schedules)

    data class Scheduled(
        override val name: String,
        override val schedules: Collection<ScheduleDomainModel>
    ) : ScheduledInternetFreezeStateDomainModel(name, schedules)

    /**
     * NotSet passes an empty name and an empty list, so reading name or schedules through the base
     * type never gives null.
     */
    object NotSet : ScheduledInternetFreezeStateDomainModel("", emptyList())
}
