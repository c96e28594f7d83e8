/*
 * Holds a schedule's id and enabled flag; toString prints a fixed label.
 */
package app.freeze.domain

data class LocationFreezeScheduleDomainModel2(
    val id: String,
    val enabled: Boolean,
) {
    override fun toString(): String = "LocationFreezeScheduleDomainModel(id=$id, enabled=$enabled)"
}
