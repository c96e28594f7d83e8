/*
 * Builds a PasswordInvitation entity from invitation data plus a description. The data class has
 * no description of its own, so the nested input type bundles the two.
 */
package wifi.mapper

import domainmapper.DomainMapper
import networkdata.PasswordInvitationData
import com.zenlafen.plume.data.model.entity.PasswordInvitation

class PasswordInvitationToDomainMapper :
    DomainMapper<PasswordInvitationToDomainMapper.PasswordInvitationInput, PasswordInvitation>() {

    /**
     * Packs the two values this mapper needs into its single input parameter.
     */
    data class PasswordInvitationInput(
        val passwordInvitation: PasswordInvitationData,
        val description: String,
    ) {
        override fun toString(): String =
            "MapperInput(passwordInvitation=$passwordInvitation, description=$description)"
    }

    override fun mapInternal(input: PasswordInvitationInput): PasswordInvitation {
        // The five invitation fields are copied as they are. Defaults already set in
        // PasswordInvitationData, such as empty strings or zero, reach the entity unchanged.
        return PasswordInvitation(
            password = input.passwordInvitation.password,
            scheduleInterval = input.passwordInvitation.scheduleInterval,
            phoneNumber = input.passwordInvitation.phoneNumber,
            message = input.passwordInvitation.message,
            scheduleStartDate = input.passwordInvitation.scheduleStartDate,
            description = input.description
        )
    }
}
