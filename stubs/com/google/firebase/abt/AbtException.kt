// Stand-in for Firebase A/B Testing's exception (no registry serves firebase-abt): an experiment update failed.
package com.google.firebase.abt

/** Thrown when A/B testing experiments cannot be read or replaced. */
class AbtException(message: String?, cause: Throwable? = null) : Exception(message, cause)
