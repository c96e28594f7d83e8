/*
 * Loads the subnet through a use case and combines it with a caller-given IP address into view
 * state: the validated address, the mapped subnet type and a flag. subnetValid starts false and
 * becomes true only when a subnet arrives and validation returns a non-null address. Failures
 * clear the address and pass the mapped error to the base class.
 */
package com.galdenix.wifi.presentation.settings.ipaddress

import androidx.lifecycle.MutableLiveData
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.SingleLiveEvent
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCase
import fo.ViewState
import go.DomainToPresentationExceptionMapper
import io.IpAddressSubnetValidator
import io.IpV4Validator
import kotlinx.coroutines.CoroutineScope
import on.ErrorLogger
import app.ipaddress.IpAddressMapper
import app.ipaddress.IpAddressViewState

class IpAddressViewModel(
    private val getIpSubnetUseCase: GetIpSubnetUseCase,
    private val generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    private val ipAddressSubnetValidator: IpAddressSubnetValidator,
    private val subnetTypeDomainToPresentationMapper: IpAddressMapper,
    private val ipV4Validator: IpV4Validator,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<IpAddressViewState, Unit>(useCaseExecutorProvider, errorLogger, null) {

    override fun initialState(): IpAddressViewState {
        return IpAddressViewState()
    }

    val messageEvent = SingleLiveEvent<String>()

    private val subnetValidState = MutableLiveData<Boolean>()
    val subnetValid: MutableLiveData<Boolean> = subnetValidState

    init {
        // Set at construction, so observers see false rather than no value before the first load
        // finishes.
        subnetValidState.value = false
    }

    fun loadIpSubnet(ipAddress: String?) {
        useCaseExecutor.execute(getIpSubnetUseCase, { subnet: String? ->
            if (subnet != null) {
                // A null result here becomes the state's address and also makes subnetValid false.
                val validatedIpAddress = ipAddressSubnetValidator.validate(subnet, ipAddress)
                // The arguments are positional, so their order must match IpAddressViewState's
                // components; the third one is reset to false.
                updateState { lastState ->
                    lastState.copy(
                        validatedIpAddress,
                        subnetTypeDomainToPresentationMapper.map(subnet ?: ""),
                        false
                    )
                }
                subnetValidState.value = validatedIpAddress != null
            } else {
                // With no subnet, only the address is cleared, and the other state fields keep
                // their last values.
                updateState { lastState ->
                    lastState.copy(ipAddress = null)
                }
                subnetValidState.value = false
            }
        }, { error ->
            updateState { lastState ->
                lastState.copy(ipAddress = null)
            }
            // This path does not touch subnetValid, which keeps its previous value.
            notifyError(generalDomainToPresentationExceptionMapper.toPresentation(error))
        })
    }
}
