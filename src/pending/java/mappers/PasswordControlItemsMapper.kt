/*
 * Builds the action sheet items for password control from the input's component state. Hidden
 * gives no items. Enabled gives header, subtitle, divider, a red-tinted disable action and footer.
 * Disabled gives header, subtitle, an enable action, divider and footer. Loading gives only header
 * and subtitle. Title, description and footer text come from the input, and the click callbacks
 * are passed through unchanged.
 */
package mappers

import app.actionsheet.item.BaseActionSheetItem
import app.actionsheet.item.DividerItem
import app.actionsheet.item.IconTextItem
import android.content.res.Resources
import base.FeedbackItemMapper
import com.zenlafen.plume.iguana.R
import component.ComponentScope
import inflater.ViewInflater

class PasswordControlItemsMapper(
    private val resources: Resources,
) : FeedbackItemMapper<PasswordControlInput, List<BaseActionSheetItem>>() {

    override fun map(input: PasswordControlInput): List<BaseActionSheetItem> {
        // This is a when expression with no else branch, so a new state type needs its own branch
        // here.
        return when (input.state) {
            is ComponentScope.Hidden -> {
                // Hidden shows nothing.
                emptyList()
            }
            is ComponentScope.Enabled -> {
                // Enabled offers the disable action, and the divider sits above it.
                val title = resources.getString(R.string.access_settings_wifi_password_disable_action_label)
                // The divider layout comes before the action item, unlike in the Disabled branch.
                listOf(
                    ViewInflater.headerItem(
                        input.title,
                        resources
                    ),
                    ViewInflater.subtitleItem(
                        input.description,
                        resources
                    ),
                    DividerItem(R.layout.view_action_sheet_password_control_item_divider),
                    IconTextItem(
                        label = title,
                        iconResId = R.drawable.ic_disable,
                        onItemClicked = input.onDisableClick,
                        iconColorResId = R.color.sore_600,
                        secondaryColorResId = R.color.sore_600,
                    ),
                    ViewInflater.footerItem(
                        input.footer,
                        resources
                    ),
                )
            }
            is ComponentScope.Disabled -> {
                // Disabled offers the enable action, with default colors and the divider after it.
                val title = resources
                    .getString(R.string.access_settings_wifi_password_enable_action_label)
                listOf(
                    ViewInflater.headerItem(
                        input.title,
                        resources
                    ),
                    ViewInflater.subtitleItem(
                        input.description,
                        resources
                    ),
                    IconTextItem(
                        label = title,
                        iconResId = R.drawable.ic_check_mark,
                        onItemClicked = input.onEnableClick,
                    ),
                    DividerItem(R.layout.view_action_sheet_password_control_item_divider),
                    ViewInflater.footerItem(
                        input.footer,
                        resources
                    ),
                )
            }
            is ComponentScope.Loading -> {
                // While loading there is no action and no footer, so the user cannot toggle the
                // state.
                listOf(
                    ViewInflater.headerItem(
                        input.title,
                        resources
                    ),
                    ViewInflater.subtitleItem(
                        input.description,
                        resources
                    ),
                )
            }
        }
    }
}
