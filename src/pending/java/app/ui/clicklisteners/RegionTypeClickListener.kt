/*
 * Forwards a click on a region row to its view holder's selectRegionType; the item must be a
 * LoginRegionTypeUiModel, or the cast throws a ClassCastException.
 */
package app.ui.clicklisteners

import android.view.View
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel

class RegionTypeClickListener(
    private val owner: LoginRegionTypeListAdapter.RegionTypeViewHolder,
    private val item: LoginRegionTypeSelectorUiModel,
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.selectRegionType(item as LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel)
    }

}
