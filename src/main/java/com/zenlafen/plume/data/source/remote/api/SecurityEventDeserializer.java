package com.zenlafen.plume.data.source.remote.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.zenlafen.plume.data.model.entity.SecurityEvent;

import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.JsonParseException;

/**
 * Class that deserializes security event jsons
 */
public class SecurityEventDeserializer implements JsonDeserializer<SecurityEvent> {

    private Gson gson;

    public SecurityEventDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public SecurityEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Fields are decoded with the injected gson, not with the context.
        SecurityEvent securityEvent = new SecurityEvent();
        // eventType is read first because its getDataType() picks the class eventData is parsed
        // into, so eventData is parsed only when the type is present and known.
        securityEvent.eventType = gson.fromJson(json.getAsJsonObject().get("eventType"), SecurityEvent.EventType.class);
        securityEvent.createdAt = gson.fromJson(json.getAsJsonObject().get("createdAt"), Date.class);

        if (securityEvent.eventType != null) {
            securityEvent.eventData = gson.fromJson(json.getAsJsonObject().get("eventData"), securityEvent.eventType.getDataType());
        }

        return securityEvent;
    }
}
