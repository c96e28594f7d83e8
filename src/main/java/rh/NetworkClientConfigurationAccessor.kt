package rh

/**
 * Who and where the cloud client calls for: the signed-in customer and the current location
 * (null while none is chosen), read at request time by the base paths.
 */
interface NetworkClientConfigurationAccessor {
    val customerId: String?
    val locationId: String?
}
