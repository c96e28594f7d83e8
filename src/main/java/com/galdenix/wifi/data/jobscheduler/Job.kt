package com.galdenix.wifi.data.jobscheduler

/** Work to run once at a set time; a job scheduled again under the same [id] replaces the earlier one. */
class Job(
    val id: String,
    val operation: () -> Unit
)
