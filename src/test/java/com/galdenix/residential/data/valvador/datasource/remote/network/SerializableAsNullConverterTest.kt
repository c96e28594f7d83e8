/*
 * Serializes with Gson, with SerializableAsNullConverter registered as a type adapter factory. The
 * device type request keeps its null brand and model as explicit JSON nulls, while a type with no
 * marked fields still leaves its nulls out.
 */
package com.galdenix.residential.data.valvador.datasource.remote.network

import com.galdenix.residential.data.valvador.datasource.remote.model.DeviceTypeApiRequestModel
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializableAsNullConverterTest {

    private val gson = GsonBuilder().registerTypeAdapterFactory(SerializableAsNullConverter()).create()

    @Test
    fun customTypeRequestSendsClearedFieldsAsExplicitNulls() {
        val json = gson.toJson(DeviceTypeApiRequestModel(category = "tv", brand = null, model = null))

        assertEquals("{\"category\":\"tv\",\"brand\":null,\"model\":null}", json)
    }

    private data class Unmarked(val name: String?, val kept: String?)

    @Test
    fun typesWithoutMarkedFieldsKeepDroppingNulls() {
        assertEquals("{\"kept\":\"k\"}", gson.toJson(Unmarked(null, "k")))
    }
}
