/*
 * Holds the string identifiers of the cloud environments as compile-time constants, so they can be
 * used in annotations and when branches; GuestPortalUrl takes its cloud value from these.
 */
package com.galdenix.common.data.environment.model

object CloudEnvironmentId {
    const val Etna = "etna"
    const val Etna2 = "etna2"
    const val PML = "pml"
    const val Iota = "iota"
    const val Sigma = "sigma"
    const val Delta = "delta"
    const val Gamma = "gamma"
    const val Kappa = "kappa"
    const val Beta = "beta"
    const val CI = "ci"
    const val Dogfood = "dogfood"
    const val ThetaDev = "thetaDev"
    const val Theta = "theta"
    const val OpenSyncDev = "openSyncDev"
    const val OpenSyncDogfood = "openSyncDogfood"
    const val PaDev1 = "padev1"
    const val MenloParkTestHouse = "MPTH"
    const val Func3 = "func3"
    const val Tau = "tau"
}
