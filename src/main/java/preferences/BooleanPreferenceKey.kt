package preferences

/** A key of a stored true/false preference. */
open class BooleanPreferenceKey(name: String, defaultValue: Boolean) : PreferenceKey<Boolean>(name, defaultValue)
