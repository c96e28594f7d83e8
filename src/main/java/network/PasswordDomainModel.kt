package network

/** A Wi-Fi password of a zone, under the package name its view model imports. */
typealias PasswordDomainModel = sv.PasswordDomainModel
