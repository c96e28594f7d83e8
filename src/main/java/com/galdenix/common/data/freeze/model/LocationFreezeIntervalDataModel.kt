/*
 * Models an interval outcome as either a new length in minutes or a cancellation that carries no
 * value.
 */
package com.galdenix.common.data.freeze.model

sealed class LocationFreezeIntervalDataModel {
    data class NewInterval(val intervalMinutes: Int) : LocationFreezeIntervalDataModel()
    object Cancelled : LocationFreezeIntervalDataModel()
}
