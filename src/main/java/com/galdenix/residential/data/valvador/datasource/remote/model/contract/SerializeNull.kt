package com.galdenix.residential.data.valvador.datasource.remote.model.contract

/**
 * Marks a field that SerializableAsNullConverter writes as an explicit JSON null when it is null;
 * read from the field at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerializeNull
