package app.mapping4

import io.reactivex.a_2

/**
 * Same receiver-first form as the other map overload, but for an a_2 mapper.
 */
fun <INPUT : Any, OUTPUT> INPUT.map(mapper: a_2<INPUT, OUTPUT>): OUTPUT = mapper.g(this)
