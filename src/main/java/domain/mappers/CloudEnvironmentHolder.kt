/*
 * Wraps a CloudEnvironmentAccessor and exposes it as a public property.
 */
package domain.mappers

import cloudenvironment.CloudEnvironmentAccessor

class CloudEnvironmentHolder(val cloudEnvironmentAccessor: CloudEnvironmentAccessor)
