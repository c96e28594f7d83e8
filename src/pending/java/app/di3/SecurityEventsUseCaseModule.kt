/*
 * Provides a connection-strength domain-to-presentation mapper and three use cases. The use cases
 * are a summary backed by MotionDevicesSummaryRepository, security events, and magic-link sign-in
 * emails. Each use case receives one collaborator plus a CoroutineContextProvider, passed
 * positionally, and every call builds a new instance.
 */
package app.di3

import com.galdenix.authentication.domain.usecase.MagicLinkForSignInEmailSender
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCaseImpl
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsUseCaseImpl
import com.galdenix.motion.domain.usecase.GetDorviRenSummaryUseCase
import com.galdenix.motion.domain.usecase.GetDorviRenSummaryUseCaseImpl
import coroutine.CoroutineContextProvider
import inject.ModuleProvider
import module.ApplicationModule
import motion.MotionDevicesSummaryRepository
import presentation.ConnectionStrengthDomainToPresentationMapper
import security.DigitalSecurityEventsRepository
import java.util.Objects

class SecurityEventsUseCaseModule : ModuleProvider {
    companion object {
        /**
         * The method name speaks of a device summary mapper, yet it returns a
         * ConnectionStrengthDomainToPresentationMapper. A null ApplicationModule throws
         * NullPointerException before that mapper is built.
         */
        @JvmStatic
        fun provideDeviceSummaryMapper(
            applicationModule: ApplicationModule?
        ): ConnectionStrengthDomainToPresentationMapper {
            Objects.requireNonNull(applicationModule)
            return ConnectionStrengthDomainToPresentationMapper()
        }

        /**
         * Here the context provider goes first, unlike the other two use cases in this module,
         * which take it second; the order follows each constructor.
         */
        @JvmStatic
        fun provideGetDorviRenSummaryUseCase(
            coroutineContextProvider: CoroutineContextProvider,
            dorviRenSummaryRepository: MotionDevicesSummaryRepository
        ): GetDorviRenSummaryUseCase = GetDorviRenSummaryUseCaseImpl(
            coroutineContextProvider, dorviRenSummaryRepository
        )

        @JvmStatic
        fun provideGetSecurityEventsUseCase(
            torreNixEventsRepository: DigitalSecurityEventsRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetSecurityEventsUseCase {
            // The repository goes first and the context provider second, by position.
            return GetSecurityEventsUseCaseImpl(
                torreNixEventsRepository, coroutineContextProvider
            )
        }

        @JvmStatic
        fun provideSendMagicLinkForSignInUseCase(
            magicLinkForSignInEmailSender: MagicLinkForSignInEmailSender,
            coroutineContextProvider: CoroutineContextProvider
        ): SendMagicLinkForSignInUseCase {
            // The email sender goes first and the context provider second, by position.
            return SendMagicLinkForSignInUseCaseImpl(
                magicLinkForSignInEmailSender, coroutineContextProvider
            )
        }
    }
}
