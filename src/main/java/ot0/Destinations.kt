package ot0

/** Part F/G (home freeze): a navigation that a screen carries out, under the package name the freeze screen imports. */
typealias Destination = destination.Destination

/** Part F/G (home freeze): the screens' destination mapper, under the package name the freeze screen imports. */
typealias DestinationMapper = destination.DestinationMapper
