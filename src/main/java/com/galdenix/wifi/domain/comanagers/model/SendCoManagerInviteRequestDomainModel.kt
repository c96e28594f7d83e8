/*
 * Holds the email and name that make up a co-manager invite request.
 */
package com.galdenix.wifi.domain.comanagers.model

data class SendCoManagerInviteRequestDomainModel(
    val email: String, val name: String
)
