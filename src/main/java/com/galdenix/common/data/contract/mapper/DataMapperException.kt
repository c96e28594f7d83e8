/*
 * Mapping failure whose message defaults to a capabilities error, cause none.
 */
package com.galdenix.common.data.contract.mapper

class DataMapperException(
    message: String = "Could not map capabilities",
    cause: Throwable? = null
) : Exception(message, cause)
