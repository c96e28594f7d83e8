/*
 * Wires the motion-device assignment mapper and the smart-activation-state use case from their
 * dependencies. Both methods are plain constructor calls with no caching, so each call returns a
 * fresh object.
 */
package app.di.modules2

import com.galdenix.wifi.domain.meldaro.usecase.ModifySmartActivationStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifySmartActivationStateUseCaseImpl
import coroutines.CoroutineContextProvider
import motiondevice.MotionDevicePersonAssignmentStateDomainToPresentationMapper
import motiondevice.MotionDeviceRoomAssignmentStateDomainToPresentationMapper
import motiondevicepresentation.MotionDeviceAssignmentStateMapper
import meldaro.MeldaRoRepository

object MotionUseCaseModule : dk1.a_2 {

    /**
     * The combined mapper takes the room mapper first and the person mapper second, as positional
     * constructor arguments.
     */
    @JvmStatic
    fun provideMotionDeviceAssignmentStateMapper(
        motionDeviceRoomAssignmentStateDomainToPresentationMapper: MotionDeviceRoomAssignmentStateDomainToPresentationMapper,
        motionDevicePersonAssignmentStateDomainToPresentationMapper: MotionDevicePersonAssignmentStateDomainToPresentationMapper
    ): MotionDeviceAssignmentStateMapper = MotionDeviceAssignmentStateMapper(
        motionDeviceRoomAssignmentStateDomainToPresentationMapper,
        motionDevicePersonAssignmentStateDomainToPresentationMapper
    )

    /**
     * Returned as ModifySmartActivationStateUseCase so callers depend on that type, not on the
     * Impl.
     */
    @JvmStatic
    fun provideModifySmartActivationStateUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): ModifySmartActivationStateUseCase =
        ModifySmartActivationStateUseCaseImpl(
            meldaRoRepository,
            coroutineContextProvider
        )
}
