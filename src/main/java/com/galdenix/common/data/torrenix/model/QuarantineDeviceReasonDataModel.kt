/*
 * Closed set of two quarantine reasons, each a singleton object.
 */
package com.galdenix.common.data.torrenix.model

sealed class QuarantineDeviceReasonDataModel {
    object TRUST : QuarantineDeviceReasonDataModel()
    object FIXED : QuarantineDeviceReasonDataModel()
}
