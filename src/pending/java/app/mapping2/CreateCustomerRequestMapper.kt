package app.mapping2

import customerrequest.CreateCustomerInput
import customerrequest.CreateCustomerRequest
import io.reactivex.a_2

class CreateCustomerRequestMapper(
    private val profileAvatarToCreateCustomerRequestPersonApiModelMapper: ProfileAvatarDataMapper,
    private val locationNameToCustomerLocationDataToApiMapper: ProfileTypeLocationMapper,
    private val notificationOptionsToCreateCustomerRequestApiModelMapper: DeepLinkProfileTypeMapper
) : a_2<CreateCustomerInput, CreateCustomerRequest>() {

    /**
     * Names pass through unchanged; location, avatar and notification settings each come from
     * their own mapper, and notifications depend on both profile type and deep-link type.
     */
    override fun e(input: CreateCustomerInput): CreateCustomerRequest = CreateCustomerRequest(
        firstName = input.firstName,
        lastName = input.lastName,
        location = locationNameToCustomerLocationDataToApiMapper.g(input.location),
        profilePicture = profileAvatarToCreateCustomerRequestPersonApiModelMapper.g(
            input.avatar
        ),
        notificationSettings = notificationOptionsToCreateCustomerRequestApiModelMapper.g(
            DeepLinkProfileTypeMapper.Input(
                profileType = input.profileType,
                deepLinkType = input.deepLinkType
            )
        )
    )
}
