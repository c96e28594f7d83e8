package com.galdenix.wifi.domain.freeze.model

/** A day of a freeze schedule, numbered as the cloud numbers it (Monday 1 to Sunday 7). */
enum class DaysOfTheWeekDomainModel(val value: Int) {
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6),
    Sunday(7);

    companion object {
        fun fromValue(value: Int): DaysOfTheWeekDomainModel =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Invalid day of the week: $value")
    }
}
