package app.mapping4

import io.reactivex.DataToApiMapper

/**
 * Same receiver-first form as the other map overload, but for a DataToApiMapper.
 */
fun <INPUT : Any, OUTPUT> INPUT.map(mapper: DataToApiMapper<INPUT, OUTPUT>): OUTPUT = mapper.map(this)
