package vz

/** The one WPA mode mapper, under the package name the pods list imports. */
typealias WpaModeDomainToPresentationMapper = wifisecuritymapper.WpaModeDomainToPresentationMapper
