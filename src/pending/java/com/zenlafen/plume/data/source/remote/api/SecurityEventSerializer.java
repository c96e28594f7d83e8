package com.zenlafen.plume.data.source.remote.api;

import com.google.gson.JsonElement;
import com.zenlafen.plume.data.model.entity.SecurityEvent;

import java.lang.reflect.Type;

import zc.h_2;
import zc.l_2;
import zc.m_2;

/**
 * Serializer for security events that maps a null event to JSON null
 */
public class SecurityEventSerializer implements m_2<SecurityEvent> {

    @Override
    public JsonElement serialize(SecurityEvent src, Type typeOfSrc, l_2 context) {
        // Only a null event yields an element (JSON null); any other event returns null.
        if(src == null) {
            return h_2.a;
        }
        return null;
    }

}
