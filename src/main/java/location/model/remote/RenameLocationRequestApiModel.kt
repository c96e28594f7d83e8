/*
 * Pairs a location id with a rename body; unlike the body, it carries no serialization annotation.
 */
package location.model.remote

internal data class RenameLocationRequestApiModel(
    val locationId: String,
    val requestBody: RenameLocationRequestBodyApiModel
)
