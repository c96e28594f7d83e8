package cloudenvironment

/** Gives access to the cloud environment the app talks to; [domain.mappers.CloudEnvironmentHolder] only holds it. */
interface CloudEnvironmentAccessor
