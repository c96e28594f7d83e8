package provider

/** Marks an object whose functions provide the app's dependencies. */
interface Provider
