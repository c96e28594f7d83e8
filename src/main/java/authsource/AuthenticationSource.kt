package authsource

import app.persistence.StringKey
import authmodel.AuthenticationCredentials
import authmodel.AuthenticationResult
import authmodel.CustomerAuthentication
import authmodel.GlobalAuthenticationToken
import authmodel.MagicLinkEmailResponse
import authmodel.SendMagicLinkEmailRequest

/** Signs a customer in with the cloud and keeps the tokens it answers. */
interface AuthenticationSource {

    suspend fun pollForPartnerId(): String

    suspend fun sendMagicLinkEmail(sendMagicLinkEmailRequest: SendMagicLinkEmailRequest): MagicLinkEmailResponse

    suspend fun authenticateWithGlobalAuthenticationToken(
        globalAuthenticationToken: GlobalAuthenticationToken
    ): CustomerAuthentication

    suspend fun authenticateWithCredentials(authenticationCredentials: AuthenticationCredentials): AuthenticationResult
}

/** The partner (service provider) of the signed-in customer. */
val PartnerIdKey = StringKey("partner_id", "")
