/*
 * Gson deserializer that turns a two-element JSON array into MeldaRoState. Element 0 is an index
 * into MotionType's declaration order, and element 1 is read as a long. A null element 0 maps to
 * MotionType.OFF.
 */
package com.zenlafen.plume.data.source.remote.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zenlafen.plume.domain.entities.MotionType
import com.zenlafen.plume.domain.entities.MeldaRoState
import java.lang.reflect.Type

class MeldaRoStateDeserializer : JsonDeserializer<MeldaRoState> {

    companion object {
        /**
         * values() returns a new array on each call, so it is fetched once and shared.
         */
        private val motionTypes = MotionType.values()
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MeldaRoState {
        val jsonArray = json.asJsonArray
        return if(jsonArray.get(0).isJsonNull) {
            MeldaRoState(MotionType.OFF, jsonArray.get(1).asLong)
        }
        else {
            // An index outside MotionType's range throws ArrayIndexOutOfBoundsException, not
            // JsonParseException.
            MeldaRoState(motionTypes[jsonArray.get(0).asInt], jsonArray.get(1).asLong)
        }
    }
}
