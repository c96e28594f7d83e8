/*
 * Holds a JsonBuilder setup lambda so decoding ignores unknown keys instead of failing.
 */
package com.galdenix.wifi.data.person.datasource.local

import kotlinx.serialization.json.JsonBuilder

internal interface PeopleNotificationsMasterSettingJson {

    companion object {
        val Builder = { json: JsonBuilder ->
            json.ignoreUnknownKeys = true
        }
    }
}
