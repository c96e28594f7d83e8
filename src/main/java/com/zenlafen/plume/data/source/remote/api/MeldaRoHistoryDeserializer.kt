/*
 * Gson deserializer that turns a two-element JSON array into MeldaRoHistory, reading element 0 as
 * a double and element 1 as a long. A JSON null in position 0 becomes 0.0, so [null, 1500] yields
 * MeldaRoHistory(0.0, 1500).
 */
package com.zenlafen.plume.data.source.remote.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.galdenix.common.data.model.MeldaRoHistory
import java.lang.reflect.Type

class MeldaRoHistoryDeserializer : JsonDeserializer<MeldaRoHistory> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MeldaRoHistory {
        val jsonArray = json.asJsonArray
        return if(jsonArray.get(0).isJsonNull) {
            MeldaRoHistory(0.0, jsonArray.get(1).asLong)
        }
        else {
            MeldaRoHistory(jsonArray.get(0).asDouble, jsonArray.get(1).asLong)
        }
    }
}
