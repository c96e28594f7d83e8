/*
 * Converts a CreateCustomerInput into the CreateCustomerRequest used for the API by combining
 * copied fields with the results of three injected mappers. Each call builds a fresh request, and
 * this class keeps no state of its own between calls, so one instance can serve many inputs.
 */
package app.mapping2

import customerrequest.CreateCustomerInput
import customerrequest.CreateCustomerRequest
import io.reactivex.DataToApiMapper

/**
 * The three mappers come from the caller and are used only inside mapInternal; the notification
 * mapper takes a DeepLinkProfileTypeMapper.Input built from two input fields.
 */
class CreateCustomerRequestMapper(
    private val profileAvatarToCreateCustomerRequestPersonApiModelMapper: ProfileAvatarDataMapper,
    private val locationNameToCustomerLocationDataToApiMapper: ProfileTypeLocationMapper,
    private val notificationOptionsToCreateCustomerRequestApiModelMapper: DeepLinkProfileTypeMapper
) : DataToApiMapper<CreateCustomerInput, CreateCustomerRequest>() {

    /**
     * Names pass through unchanged; location, avatar and notification settings each come from
     * their own mapper, and notifications depend on both profile type and deep-link type.
     */
    override fun mapInternal(input: CreateCustomerInput): CreateCustomerRequest = CreateCustomerRequest(
        firstName = input.firstName,
        lastName = input.lastName,
        location = locationNameToCustomerLocationDataToApiMapper.map(input.location),
        profilePicture = profileAvatarToCreateCustomerRequestPersonApiModelMapper.map(
            input.avatar
        ),
        notificationSettings = notificationOptionsToCreateCustomerRequestApiModelMapper.map(
            DeepLinkProfileTypeMapper.Input(
                profileType = input.profileType,
                deepLinkType = input.deepLinkType
            )
        )
    )
}
