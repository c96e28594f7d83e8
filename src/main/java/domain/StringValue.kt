package domain

/** A text setting (e.g. the LTE access point name) as the app keeps it. */
sealed class StringValue {
    data class Value(val value: String) : StringValue()
}
