/*
 * Gson serializer for SecurityEvent whose serialize method maps a null event to JsonNull.INSTANCE,
 * without reading the type or context arguments.
 */
package com.zenlafen.plume.data.source.remote.api;

import com.google.gson.JsonElement;
import com.zenlafen.plume.data.model.entity.SecurityEvent;

import java.lang.reflect.Type;

import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Serializer for security events that maps a null event to JSON null
 */
public class SecurityEventSerializer implements JsonSerializer<SecurityEvent> {

    @Override
    public JsonElement serialize(SecurityEvent src, Type typeOfSrc, JsonSerializationContext context) {
        if(src == null) {
            return JsonNull.INSTANCE;
        }
        return null;
    }

}
