package app.actionsheet.item

import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import androidx.annotation.StyleRes
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.zenlafen.plume.iguana.R
import itemtraits.IconItem
import itemtraits.LoadingItem
import itemtraits.PrimaryLabelItem
import itemtraits.SecondaryVisibleItem

/**
 * Item with an icon and a primary label. Because of the defaults before it, onItemClicked has to
 * be passed by name unless every earlier argument is given.
 */
class IconTextItem(
    @DrawableRes
    private val iconResId: Int,
    private val label: String,
    private val secondaryVisible: Boolean = false,
    /**
     * Lambda to be invoked when this item is clicked.
     */
    val onItemClicked: () -> Unit,
    @StyleRes
    private val primaryStyleResId: Int = R.style.Title,
    @ColorRes
    private val primaryColorResId: Int = R.color.still_800,
    @ColorRes
    private val iconColorResId: Int = R.color.still_800,
    private val loading: Boolean = false,
    @GravityInt
    private val gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
): BaseActionSheetItem(R.layout.view_action_sheet_item_icon_text),
    IconItem,
    PrimaryLabelItem,
    SecondaryVisibleItem,
    LoadingItem {

    /** The same item under the names the add-nodes support sheet gives its rows. */
    constructor(
        @DrawableRes iconId: Int,
        title: String,
        onClick: () -> Unit,
        @ColorRes titleColorId: Int,
        @ColorRes iconTintId: Int
    ) : this(
        iconResId = iconId,
        label = title,
        onItemClicked = onClick,
        primaryColorResId = titleColorId,
        iconColorResId = iconTintId
    )

    /**
     * The same item under the names the residential contact-support sheet gives its rows; its
     * secondary colour is the label's (the item shows no other text).
     */
    constructor(
        @DrawableRes iconResId: Int,
        label: String,
        @ColorRes iconColorResId: Int,
        @ColorRes secondaryColorResId: Int,
        onItemClicked: () -> Unit
    ) : this(
        iconResId = iconResId,
        label = label,
        onItemClicked = onItemClicked,
        primaryColorResId = secondaryColorResId,
        iconColorResId = iconColorResId
    )

    /** The same item under the names the guard events' remove sheet gives its rows. */
    constructor(@DrawableRes resId: Int, text: String, action: () -> Unit) : this(
        iconResId = resId,
        label = text,
        onItemClicked = action
    )

    /**
     * Binds the icon, label and secondary visibility first, then the click listener.
     */
    override fun bind(view: ActionSheetItemView) {
        bindIcon(this, view)
        bindPrimaryLabel(view, primaryStyleResId)
        bindSecondaryVisibility(view)

        // A tap runs onItemClicked. Setting a new listener on each bind replaces the one from
        // a previously bound item on a reused view.
        view.setOnClickListener { onItemClicked() }
    }

    override fun getIconResId(): Int = iconResId

    override fun getLabel(): CharSequence = label

    override fun isSecondaryVisible(): Boolean = secondaryVisible

    @ColorRes
    override fun getIconColorResId(): Int = iconColorResId

    @ColorRes
    override fun getPrimaryColorResId(): Int = primaryColorResId

    override fun isLoading(): Boolean = loading
    override fun getGravity(): Int = gravity
}
