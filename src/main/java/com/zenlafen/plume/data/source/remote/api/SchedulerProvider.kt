/*
 * Abstraction over the scheduler used to deliver results on the main thread.
 */
package com.zenlafen.plume.data.source.remote.api

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun mainThread(): Scheduler
}
