/*
 * Builds string keys whose equality and hash ignore letter case, so "abc" and "ABC" count as the
 * same key in maps and sets.
 */
package app.keys

data class CaseInsensitiveStringKey(
    val keyValue: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CaseInsensitiveStringKey
        val thisKeyValue = keyValue.uppercase()
        val otherKeyValue = other.keyValue.uppercase()
        if (thisKeyValue != otherKeyValue) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is taken from the uppercased value, the same form equals compares, so keys that
        // are equal always hash alike.
        return keyValue.uppercase().hashCode()
    }
}
