package dz

import presentation.PresentationDestination

/** A gateway serial number was given (typed or scanned): on to claiming it. */
data class SerialNumberEntered(val serialNumber: String? = null) : PresentationDestination
