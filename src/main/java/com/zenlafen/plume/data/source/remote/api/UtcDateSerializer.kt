/*
 * Gson serializer that writes each Date as a string in UTC with millisecond precision, using the
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern.
 */
package com.zenlafen.plume.data.source.remote.api

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Custom adapter for Date entity with UTC timezone.
 */
@Suppress("unused")
class UtcDateSerializer : JsonSerializer<Date> {

    /**
     * Locale.US keeps the digits ASCII whatever the device locale. The literal Z suffix is correct
     * only because the zone is set to UTC next.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).also {
        it.timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(dateFormat.format(src))
    }
}
