/*
 * Bundles a person with their access type and security policy as one immutable data class value.
 */
package com.galdenix.wifi.data.person.model

import com.galdenix.wifi.data.torrenix.model.SecurityPolicyDataModel

data class PersonWithAccessPermissionAndSecurityPolicyDataModel(
    val person: PersonDataModel,
    val accessType: AccessTypeDataModel,
    val securityPolicy: SecurityPolicyDataModel,
)
