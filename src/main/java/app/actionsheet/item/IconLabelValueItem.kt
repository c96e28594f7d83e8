/*
 * Describes an action-sheet row with a tinted icon, a styled primary label and a secondary label,
 * and fills an ActionSheetItemView from it. bind hands the view to the icon and label trait
 * helpers with this item's two style ids; the getters implement what those traits declare. It then
 * wires a tap to onItemClicked. Equality, hashing and toString cover all ten constructor values,
 * so two rows match only when every one of them does, the click lambda included.
 */
package app.actionsheet.item

import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.zenlafen.plume.iguana.R
import itemtraits.IconItem
import itemtraits.LoadingItem
import itemtraits.PrimaryLabelItem
import itemtraits.SecondaryLabelItem

class IconLabelValueItem(
    private val label: String,
    @ColorRes
    private val primaryLabelColorResId: Int = R.color.still_800,
    @StyleRes
    private val primaryLabelStyleResId: Int = R.style.Title,
    private val secondaryLabel: String,
    @StyleRes
    private val secondaryLabelStyleResId: Int = R.style.Title,
    @DrawableRes
    private val iconResId: Int,
    @ColorRes
    private val iconColorResId: Int = R.color.still_800,
    @LayoutRes
    private val layoutId: Int = R.layout.view_action_sheet_item_icon_label_value,
    val onItemClicked: () -> Unit,
    private val loading: Boolean = false
):
    BaseActionSheetItem(layoutId),
    IconItem,
    PrimaryLabelItem,
    SecondaryLabelItem,
    LoadingItem {
    /**
     * Fixed rather than a constructor argument, so every instance reports the same value colour
     * through getValueColorResId.
     */
    private val valueColorResId = R.color.still_500
    /**
     * Top-start alignment, unlike IconTextItem, whose default is start and vertically centred.
     */
    private val gravity: Int = Gravity.START or Gravity.TOP

    override fun bind(view: ActionSheetItemView) {
        bindIcon(this, view)
        // Primary and secondary labels each take their own style id, and both ids default to the
        // same Title style.
        bindPrimaryLabel(view, primaryLabelStyleResId)
        bindSecondaryLabel(view, secondaryLabelStyleResId)

        // A tap runs onItemClicked (the merged FeedbackClickListener's id 0, which waits with the
        // screens of its other ids); rebinding replaces any listener left on a reused view.
        view.setOnClickListener { onItemClicked() }
    }

    override fun getLabel(): CharSequence = label

    @ColorRes
    override fun getPrimaryColorResId(): Int = primaryLabelColorResId

    override fun getGravity(): Int = gravity

    /**
     * Always false here, so this row never reports its value as highlighted.
     */
    override fun isValueHighlighted(): Boolean = false

    override fun getIconResId(): Int = iconResId

    @ColorRes
    override fun getIconColorResId(): Int = iconColorResId

    override fun isLoading(): Boolean = loading

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconLabelValueItem) return false

        if (label != other.label) return false
        if (primaryLabelColorResId != other.primaryLabelColorResId) return false
        if (primaryLabelStyleResId != other.primaryLabelStyleResId) return false
        if (secondaryLabel != other.secondaryLabel) return false
        if (secondaryLabelStyleResId != other.secondaryLabelStyleResId) return false
        if (iconResId != other.iconResId) return false
        if (iconColorResId != other.iconColorResId) return false
        if (layoutId != other.layoutId) return false
        // Kotlin lambdas compare by reference, so two items built from separately created but
        // identical lambdas are unequal.
        if (onItemClicked != other.onItemClicked) return false

        return loading == other.loading
    }

    /**
     * Folds the same ten values that equals checks, multiplying by 31 before adding each next
     * value, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + primaryLabelColorResId
        result = 31 * result + primaryLabelStyleResId
        result = 31 * result + secondaryLabel.hashCode()
        result = 31 * result + secondaryLabelStyleResId
        result = 31 * result + iconResId
        result = 31 * result + iconColorResId
        result = 31 * result + layoutId
        result = 31 * result + onItemClicked.hashCode()
        // The Boolean becomes 1 or 0 so that it can join the integer fold.
        result = 31 * result + (if (loading) 1 else 0)

        return result
    }

    /**
     * Field names carry a ResourceId-style suffix instead of the property names, and the lambda
     * prints through its own toString.
     */
    override fun toString(): String {
        return "IconLabelAndValue(" +
                "label=$label" +
                ", primaryLabelColorResourceId=$primaryLabelColorResId" +
                ", primaryLabelStyleResourceId=$primaryLabelStyleResId" +
                ", secondaryLabel=$secondaryLabel" +
                ", secondaryLabelStyleResourceId=$secondaryLabelStyleResId" +
                ", iconResourceId=$iconResId" +
                ", iconColorResourceId=$iconColorResId" +
                ", layout=$layoutId" +
                ", onItemClicked=$onItemClicked" +
                ", isLoading=$loading" +
                ")"
    }

    @ColorRes
    override fun getValueColorResId(): Int = valueColorResId

    override fun getSecondaryLabel(): CharSequence = secondaryLabel

    /**
     * Returns the same value passed to the base class, so both report one id.
     */
    @LayoutRes
    override fun getLayoutId(): Int = layoutId
}
