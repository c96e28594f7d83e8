package trafficmonitoring

/** A category of the monitored traffic; no member is read yet. */
class NetworkTrafficCategory
