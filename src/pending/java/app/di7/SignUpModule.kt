/*
 * Supplies profile, access, data and device mappers, and the magic-link sign-up use case, each as
 * a new instance per call. Three factories pass a module or holder argument only to
 * Objects.requireNonNull. That argument must be non-null but takes no part in building the result.
 * The profile mapper and the sign-up use case receive their dependencies by position, so their
 * argument order must follow the constructors.
 */
package app.di7

import mappers.MapperModule
import devicemodule.DeviceTimeoutRepositoryHolder
import profile.ProfilePresentationMapper
import provider.Provider
import coroutines.CoroutineContextProvider
import presentation.ActionsFeatureCapabilityPresentationMapper
import presentation.ProfileDomainToPresentationMapper
import device.DeviceMapper
import com.galdenix.authentication.domain.usecase.MagicLinkForSignUpEmailSender
import com.galdenix.authentication.domain.usecase.SignUpWithMagicLinkUseCase
import com.galdenix.authentication.domain.usecase.SignUpWithMagicLinkUseCaseImpl
import java.util.Objects
import accesstype.AccessTypeDomainToPresentationMapper
import mapping.AccessMapper
import application.ApplicationModule
import customer.CustomerRepository
import locationdata.DataMapper

object SignUpModule : Provider {

    @JvmStatic
    fun provideProfileMapper(module: ApplicationModule, profileDomainToPresentationMapper: ProfileDomainToPresentationMapper, accessTypeDomainToPresentationMapper: AccessTypeDomainToPresentationMapper, actionsFeatureCapabilityPresentationMapper: ActionsFeatureCapabilityPresentationMapper): ProfilePresentationMapper {
        // The module is only null-checked. The three presentation mappers go to the constructor by
        // position, in the order this method lists them.
        Objects.requireNonNull(module)
        return ProfilePresentationMapper(profileDomainToPresentationMapper, accessTypeDomainToPresentationMapper, actionsFeatureCapabilityPresentationMapper)
    }

    @JvmStatic
    fun provideAccessMapper(module: MapperModule): AccessMapper {
        // MapperModule is checked for null only. AccessMapper has no constructor arguments.
        Objects.requireNonNull(module)
        return AccessMapper()
    }

    @JvmStatic
    fun provideDataMapper(): DataMapper {
        // Takes no arguments. Each call returns a separate DataMapper.
        return DataMapper()
    }

    @JvmStatic
    fun provideDeviceMapper(module: DeviceTimeoutRepositoryHolder): DeviceMapper {
        // DeviceTimeoutRepositoryHolder is null-checked only. DeviceMapper is built with no
        // arguments.
        Objects.requireNonNull(module)
        return DeviceMapper()
    }

    /**
     * Arguments are positional in this order: customer repository, then magic-link email sender,
     * then coroutine context provider. This matches the parameter order here, and the constructor
     * must expect the same order.
     */
    @JvmStatic
    fun provideSignUpWithMagicLink(customerRepository: CustomerRepository, magicLinkForSignUpEmailSender: MagicLinkForSignUpEmailSender, coroutineContextProvider: CoroutineContextProvider): SignUpWithMagicLinkUseCase {
        return SignUpWithMagicLinkUseCaseImpl(customerRepository, magicLinkForSignUpEmailSender, coroutineContextProvider)
    }
}
