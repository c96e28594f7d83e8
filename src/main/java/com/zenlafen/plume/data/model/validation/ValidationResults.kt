/*
 * Represents a validation outcome as either one shared success object or an error that carries its
 * message.
 */
package com.zenlafen.plume.data.model.validation

sealed class ValidationResults {
    object Success : ValidationResults()
    data class Error(val error: String) : ValidationResults()
}
