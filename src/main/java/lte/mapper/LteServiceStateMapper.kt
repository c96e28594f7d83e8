/*
 * Combines the LTE config state, the enablement state and the service owner into one
 * LteState.Result. Callers bundle the three inputs in MapperInput. mapInternal checks them in a
 * fixed order where the first matching branch wins. isServiceOwned is the shared test for a
 * Customer or Csp owner.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel
import domain.EnabledByCsp
import domain.EnabledByCustomer
import domain.EnablementState
import domain.LteState
import domain.ServiceOwnerState

class LteServiceStateMapper : ApiToDataMapper<LteServiceStateMapper.MapperInput, LteState.Result>() {

    data class MapperInput(
        val lteState: LteStateResponseApiModel,
        val enablementState: EnablementState,
        val serviceOwner: ServiceOwnerState,
    )

    override fun mapInternal(from: MapperInput): LteState.Result =
        from.run {
            /**
             * Order matters here. A None owner beats everything. Owned but not Enabled gives
             * NotApplicable, even when the config is disabled. A disabled config then beats Locked
             * and Pending.
             */
            when {
                serviceOwner is ServiceOwnerState.None ->
                    LteState.Result.Unknown
                isServiceOwned(from) && enablementState !is EnablementState.Enabled ->
                    LteState.Result.NotApplicable
                // This branch is reached only with an owner set and Enabled enablement. For
                // example, Customer with Locked and DISABLED gives DisabledByCustomer, not Locked.
                lteState.config == LteStateResponseApiModel.ConfigState.DISABLED && serviceOwner is ServiceOwnerState.Customer ->
                    LteState.Result.DisabledByCustomer
                lteState.config == LteStateResponseApiModel.ConfigState.DISABLED && serviceOwner is ServiceOwnerState.Csp ->
                    LteState.Result.DisabledByCsp
                isServiceOwned(from) && enablementState is EnablementState.Enabled.Locked ->
                    LteState.Result.Locked
                isServiceOwned(from) && enablementState is EnablementState.Enabled.Pending ->
                    LteState.Result.Pending
                // Ready counts as enabled only for a Customer or Csp owner. Any other mix falls
                // through to Unknown.
                serviceOwner is ServiceOwnerState.Customer && enablementState is EnablementState.Enabled.Ready ->
                    EnabledByCustomer
                serviceOwner is ServiceOwnerState.Csp && enablementState is EnablementState.Enabled.Ready ->
                    EnabledByCsp
                else ->
                    LteState.Result.Unknown
            }
        }

    /**
     * This is true for Customer or Csp and false for None or any other ServiceOwnerState.
     */
    fun isServiceOwned(from: MapperInput): Boolean =
        from.run {
            serviceOwner is ServiceOwnerState.Customer || serviceOwner is ServiceOwnerState.Csp
        }
}
