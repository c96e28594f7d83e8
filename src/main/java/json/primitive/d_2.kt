package json.primitive

/** The builder of a Json configuration, as the stored-JSON configurers receive it. */
typealias d_2 = kotlinx.serialization.json.JsonBuilder
