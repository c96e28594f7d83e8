package com.galdenix.wifi.data.location.exeption

/** The cloud knows no such location (it answered 404). */
class LocationNotFoundDataException : Exception("Location not found")
