package com.zenlafen.plume.utils

import android.content.Context
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/** Times as the settings show them. */
object TimeUtil {

    /** When a password expires, in the location's time zone [timeZoneId] (the phone's when none); empty without an expiry. */
    @JvmStatic
    fun getExpiresAt(context: Context?, expiresAt: Date?, timeZoneId: String?): String {
        expiresAt ?: return ""
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        format.timeZone = timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
        return format.format(expiresAt)
    }
}
