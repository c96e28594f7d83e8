package fu0

/** Retrofit's PATCH request annotation, under the name some cloud interfaces import. */
typealias n_2 = retrofit2.http.PATCH
