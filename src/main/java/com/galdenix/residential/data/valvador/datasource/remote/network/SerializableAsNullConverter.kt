package com.galdenix.residential.data.valvador.datasource.remote.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.galdenix.residential.data.valvador.datasource.remote.model.contract.SerializeNull
import java.lang.reflect.Field

/**
 * Gson factory that keeps nulls only for fields marked SerializeNull and drops other null fields.
 */
internal class SerializableAsNullConverter : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Get the serialized names of fields with the SerializeNull annotation
        val declaredFields = type.rawType.declaredFields
        // Names are matched as serialized because the adapter edits the JSON tree, not the Kotlin
        // fields.
        val namesOfFieldsThatMightBeNull = getSerializeNullFieldNames(declaredFields)
        // Don't modify serialization behaviour if there aren't any field names that might be null
        if (namesOfFieldsThatMightBeNull.isEmpty())
            // Returning null lets Gson fall through to the next factory for this type.
            return null
        // Every declared field without SerializeNull; only these are stripped when null.
        val nonNullableFieldNames =
            declaredFields.map { field -> getSerializedName(field) } - namesOfFieldsThatMightBeNull
        return SerializableAsNullConverterAdapter(
            gson,
            this,
            type,
            nonNullableFieldNames
        )
    }

    /**
     * Get the serialized names of fields that have the SerializeNull annotation.
     *
     * @param fields All of the fields of the type T.
     * @return A list of the serialized names of fields that have the SerializeNull annotation.
     */
    fun getSerializeNullFieldNames(fields: Array<Field>): List<String> {
        return fields.filter { field ->
            field.declaredAnnotations.filter {
                it is SerializeNull
            }.isNotEmpty()
        }.map { getSerializedName(it) }
    }


    /**
     * Get the serialized name of the given field, or the field name if no [SerializedName] annotation is present.
     */
    fun getSerializedName(field: Field) =
        field.declaredAnnotations.filterIsInstance<SerializedName>().firstOrNull()?.value
            ?: field.name

}
