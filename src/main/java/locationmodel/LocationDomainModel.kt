package locationmodel

/** A location in the domain, under the name the location repositories import. */
typealias LocationDomainModel = com.galdenix.wifi.domain.location.model.LocationDomainModel
