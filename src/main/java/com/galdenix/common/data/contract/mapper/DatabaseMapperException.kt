/*
 * Database mapping failure; message and cause are required, though cause may be null.
 */
package com.galdenix.common.data.contract.mapper

class DatabaseMapperException(
    message: String,
    cause: Throwable?
) : Exception(message, cause)
