package itemtraits

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.zenlafen.plume.iguana.R

/** An action-sheet item with an icon, tinted with its colour. */
interface IconItem {

    @DrawableRes
    fun getIconResId(): Int

    @ColorRes
    fun getIconColorResId(): Int

    fun bindIcon(item: IconItem, view: ActionSheetItemView) {
        view.findViewById<ImageView>(R.id.action_sheet_item_icon)?.apply {
            setImageResource(item.getIconResId())
            setColorFilter(ContextCompat.getColor(view.context, item.getIconColorResId()))
        }
    }
}

/** An action-sheet item with a primary label, in its style, colour and gravity. */
interface PrimaryLabelItem {

    fun getLabel(): CharSequence

    @ColorRes
    fun getPrimaryColorResId(): Int

    fun getGravity(): Int

    fun bindPrimaryLabel(view: ActionSheetItemView, @StyleRes styleResId: Int) {
        view.findViewById<TextView>(R.id.action_sheet_item_label)?.apply {
            TextViewCompat.setTextAppearance(this, styleResId)
            setTextColor(ContextCompat.getColor(view.context, getPrimaryColorResId()))
            gravity = getGravity()
            text = getLabel()
        }
    }
}

/** An action-sheet item whose secondary mark (the chevron) shows or not. */
interface SecondaryVisibleItem {

    fun isSecondaryVisible(): Boolean

    fun bindSecondaryVisibility(view: ActionSheetItemView) {
        view.findViewById<View>(R.id.action_sheet_item_secondary)?.visibility =
            if (isSecondaryVisible()) View.VISIBLE else View.GONE
    }
}

/** An action-sheet item that may show that it is loading. */
interface LoadingItem {

    fun isLoading(): Boolean
}

/** An action-sheet item with a secondary label (its value) under the primary one, in its style and colour. */
interface SecondaryLabelItem {

    fun getSecondaryLabel(): CharSequence

    @ColorRes
    fun getValueColorResId(): Int

    fun isValueHighlighted(): Boolean

    fun bindSecondaryLabel(view: ActionSheetItemView, @StyleRes styleResId: Int) {
        view.findViewById<TextView>(R.id.action_sheet_item_secondary_label)?.apply {
            TextViewCompat.setTextAppearance(this, styleResId)
            setTextColor(ContextCompat.getColor(view.context, getValueColorResId()))
            text = getSecondaryLabel()
        }
    }
}
