package businessunit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.BusinessUnit
import mvi.BusinessUnitSelectNavigation
import partner.PartnerPrefs
import viewmodel.BaseViewModel

/**
 * The business unit choice before the ISP login: offers the two units and keeps the one picked in
 * the partner settings, where the login screen reads it, then goes back to the login.
 */
class BusinessUnitSelectViewModel(
    private val partnerPrefs: PartnerPrefs,
) : BaseViewModel<BusinessUnitSelectViewModel.BusinessUnitSelectViewState, BusinessUnitSelectNavigation>() {

    data class BusinessUnitSelectViewState(
        val firstBusinessUnit: BusinessUnit,
        val secondBusinessUnit: BusinessUnit,
    )

    override fun createInitialState() = BusinessUnitSelectViewState(BusinessUnit.RESIDENTIAL, BusinessUnit.BUSINESS)

    fun loadBusinessUnits() {
        updateState { BusinessUnitSelectViewState(BusinessUnit.RESIDENTIAL, BusinessUnit.BUSINESS) }
    }

    fun selectBusinessUnit(businessUnit: BusinessUnit) {
        partnerPrefs.businessUnit = businessUnit
        navigate(object : NavDirections {
            override val actionId: Int = R.id.action_business_unit_select_to_login
            override val arguments: Bundle = Bundle()
        })
    }
}
