package ot0

/** A navigation that a screen carries out, under the package name the freeze screen imports. */
typealias Destination = destination.Destination

/** The screens' destination mapper, under the package name the freeze screen imports. */
typealias DestinationMapper = destination.DestinationMapper
