/*
 * Receiver-first helpers that pass a value, or each collection element in order, to a mapper's
 * toData.
 */
package app.mapping4

import android.support.v4.media.ApiToDataMapper

fun <INPUT : Any, OUTPUT> INPUT.map(mapper: ApiToDataMapper<INPUT, OUTPUT>): OUTPUT = mapper.toData(this)

fun <INPUT : Any, OUTPUT> Collection<INPUT>.mapAll(mapper: ApiToDataMapper<INPUT, OUTPUT>): List<OUTPUT> =
    map { it.map(mapper) }
