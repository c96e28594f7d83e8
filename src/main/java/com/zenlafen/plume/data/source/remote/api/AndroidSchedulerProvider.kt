/*
 * Supplies the Android main-thread scheduler through the SchedulerProvider interface.
 */
package com.zenlafen.plume.data.source.remote.api

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class AndroidSchedulerProvider : SchedulerProvider {
    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
