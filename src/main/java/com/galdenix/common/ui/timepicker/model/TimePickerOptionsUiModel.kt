/*
 * Describes how a time picker starts: either explicit hour and minute values with allowed ranges,
 * or the default options object; both can be parcelled.
 */
package com.galdenix.common.ui.timepicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import parcelers.IntRangeParceler

sealed class TimePickerOptionsUiModel : Parcelable {

    @Parcelize
    @TypeParceler<IntRange, IntRangeParceler>()
    data class Defined(
        val minutes: String,
        val hours: String,
        val minuteRange: IntRange,
        val hourRange: IntRange,
        val inclusiveRangeCheck: Boolean
    ) : TimePickerOptionsUiModel()

    @Parcelize
    object DefaultTimePickerOptions : TimePickerOptionsUiModel()
}
