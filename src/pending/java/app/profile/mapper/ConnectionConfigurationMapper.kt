/*
 * Copies a configuration domain object field by field into ConnectionConfiguration with no
 * conversion. The id, name, type, status, speed, latency and details all pass through as they are.
 */
package app.profile.mapper

import configuration.ConnectionConfiguration
import configurationdomain.ConnectionConfigurationDomain
import domainmapper.DomainMapper

public class ConnectionConfigurationMapper : DomainMapper<Any?, Any?>() {
    public override fun mapInternal(input: Any?): Any? {
        val from = input as ConnectionConfigurationDomain
        return ConnectionConfiguration(from.id, from.name, from.type, from.status, from.speed,
                from.latency, from.details)
    }
}
