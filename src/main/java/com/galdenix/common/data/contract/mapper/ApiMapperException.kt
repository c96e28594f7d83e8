/*
 * Mapping failure; message defaults to an illegal EventType, cause to none.
 */
package com.galdenix.common.data.contract.mapper

class ApiMapperException(
    message: String = "Illegal EventType found, could not find correct mapping",
    cause: Throwable? = null
) : Exception(message, cause)
