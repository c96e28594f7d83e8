package routing

/** A navigation that a screen carries out, under the package name the ISP dashboard imports. */
typealias Destination = destination.Destination
