package android.support.v4.media

/** The API-to-data mapper base [b_2] under the name some mappers import. */
typealias ApiToDataMapper<INPUT, OUTPUT> = b_2<INPUT, OUTPUT>
