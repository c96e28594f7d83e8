package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/**
 * A screen's own app bar: back on the left, the screen's title ([R.styleable.ActionAppBar_actionAppBarTitle])
 * and a save action on the right; [setOnActionListener] hands both taps to the screen.
 */
class ActionAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the bar's two actions do. */
    interface AppBarListener {
        fun onSaveClicked()
        fun onBackClicked()
    }

    private val backButton: ImageButton
    private val saveButton: TextView
    private val titleView: TextView

    init {
        inflate(context, R.layout.view_action_app_bar, this)
        backButton = findViewById(R.id.action_app_bar_back)
        saveButton = findViewById(R.id.action_app_bar_save)
        titleView = findViewById(R.id.action_app_bar_title)
        val values = context.obtainStyledAttributes(attrs, R.styleable.ActionAppBar, defStyleAttr, 0)
        try {
            titleView.text = values.getString(R.styleable.ActionAppBar_actionAppBarTitle)
        } finally {
            values.recycle()
        }
    }

    fun setOnActionListener(listener: AppBarListener) {
        backButton.setOnClickListener { listener.onBackClicked() }
        saveButton.setOnClickListener { listener.onSaveClicked() }
    }

    // The screen's title, and its action that may be off or at work.
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setActionEnabled(isEnabled: Boolean) {
        saveButton.isEnabled = isEnabled
        saveButton.alpha = if (isEnabled) 1f else 0.4f
    }

    /** While the action is at work it cannot be tapped again and does not show. */
    fun setActionInLoadingState(isLoading: Boolean) {
        saveButton.visibility = if (isLoading) INVISIBLE else VISIBLE
    }

    // The bar's actions under the names the password screen names them.
    /**
     * What the bar's two actions do: the action on the right is primary (done), the one on the left
     * secondary (cancel).
     */
    interface ActionListener {
        fun onPrimaryActionClicked() = onDone()
        fun onSecondaryActionClicked() = onCancel()
        fun onDone() = Unit
        fun onCancel() = Unit
    }

    fun setOnActionListener(listener: ActionListener) {
        saveButton.setOnClickListener { listener.onPrimaryActionClicked() }
        backButton.setOnClickListener { listener.onSecondaryActionClicked() }
    }

    fun setNavigationIconRes(@androidx.annotation.DrawableRes icon: Int) = backButton.setImageResource(icon)
}
