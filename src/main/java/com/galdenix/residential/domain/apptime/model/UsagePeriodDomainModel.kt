package com.galdenix.residential.domain.apptime.model

/** The period of app time stats: today's or the week's. */
enum class UsagePeriodDomainModel { DAILY, WEEKLY }
