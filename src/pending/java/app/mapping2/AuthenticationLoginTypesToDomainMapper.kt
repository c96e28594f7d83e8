/*
 * Maps a login type to its domain form, delegating each entry of a multiple-login list to the
 * legacy login type mapper, keeping list order.
 */
package app.mapping2

import domainlogintype.DomainLoginType
import domainmapper.DomainMapper
import logintype.LoginType

class AuthenticationLoginTypesToDomainMapper(
    private val legacyAuthenticationLoginTypeToDomainMapper: LegacyAuthenticationLoginTypeToDomainMapper
) : DomainMapper<LoginType, DomainLoginType>() {

    /**
     * Any data held by an Other instance is dropped, since it maps to the bare domain Other.
     */
    override fun mapInternal(input: LoginType): DomainLoginType = when (input) {
        is LoginType.Multiple -> DomainLoginType.Multiple(
            types = input.types.map {
                legacyAuthenticationLoginTypeToDomainMapper.map(input = it)
            }
        )
        LoginType.None -> DomainLoginType.None
        is LoginType.Other -> DomainLoginType.Other
    }
}
