package com.galdenix.residential.data.valvador.datasource.remote.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class SerializableAsNullConverterAdapter<T>(
    private val gson: Gson,
    private val converter: SerializableAsNullConverter,
    private val type: TypeToken<T>,
    private val fieldNames: List<String>
) : TypeAdapter<T>() {

    /**
     * The delegate skips this factory, so serializing through it cannot recurse back here.
     */
    private val delegateAdapter = gson.getDelegateAdapter(converter, type)
    private val elementAdapter = gson.getAdapter(JsonElement::class.java)


    override fun read(reader: JsonReader): T? = delegateAdapter.read(reader)


    /**
     * Serialize the value with all null fields except those annotated with SerializeNull
     * excluded from the output.
     */
    override fun write(writer: JsonWriter, value: T) {
        // Convert the serialized object tree to a modifiable form, JsonObject
        val jsonObject = delegateAdapter.toJsonTree(value).asJsonObject
        // Remove the listed fields which are null
        for (fieldName in fieldNames.filter { jsonObject[it] is JsonNull })
            // Only unannotated fields are dropped; annotated nulls stay in the tree.
            jsonObject.remove(fieldName)
        // Turn on the serializeNulls option so that the remaining null fields are written.
        val oldSerializeNullsSetting = writer.serializeNulls
        // Forced on so the remaining JSON nulls are written rather than skipped.
        writer.serializeNulls = true
        elementAdapter.write(writer, jsonObject)
        // Restored so the caller's setting applies to whatever is written next.
        writer.serializeNulls = oldSerializeNullsSetting
    }

}
