package zr0

/**
 * The "no content" result of a cloud call (Call<i0_2>): the same thing as Unit, which Retrofit
 * reads by discarding the body.
 */
typealias i0_2 = Unit
