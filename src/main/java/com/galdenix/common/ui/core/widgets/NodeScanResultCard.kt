package com.galdenix.common.ui.core.widgets

import android.content.Context
import androidx.annotation.StringRes
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/**
 * The card that tells what a pod or gateway scan found: a title, a text and up to three actions
 * (confirm, a link-like info action, dismiss). It slides up from below the screen over its
 * entangled card (the search card), which steps back while it shows, and slides down again on
 * [hide].
 */
class NodeScanResultCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val bodyView: TextView
    private val confirmButton: Button
    private val infoButton: Button
    private val dismissButton: Button

    private var entangledView: View? = null

    /** Whether the card stands on the screen (it was updated and not hidden since). */
    var isCardShown = false
        private set

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_node_scan_result_card, this, true)
        titleView = findViewById(R.id.scanResultTitle)
        bodyView = findViewById(R.id.scanResultBody)
        confirmButton = findViewById(R.id.scanResultConfirmButton)
        infoButton = findViewById(R.id.scanResultInfoButton)
        dismissButton = findViewById(R.id.scanResultDismissButton)
    }

    /** Links this card to the card that it covers while it shows. */
    fun setEntangledView(view: View) {
        entangledView = view
    }

    /**
     * Shows the card with these texts; an action without a text is hidden. Each tap runs its
     * callback; the card stays until the caller hides it or updates it again.
     */
    fun update(
        titleText: String? = null,
        bodyText: String? = null,
        infoText: String? = null,
        confirmButtonText: String? = null,
        dismissButtonText: String? = null,
        onInfoButtonClicked: () -> Unit = {},
        onConfirmationClicked: () -> Unit = {},
        onDismissClicked: () -> Unit = {},
    ) {
        confirmButton.setTypeface(null, Typeface.NORMAL)
        setText(titleView, titleText)
        setText(bodyView, bodyText)
        setText(infoButton, infoText)
        setText(confirmButton, confirmButtonText)
        setText(dismissButton, dismissButtonText)
        infoButton.setOnClickListener { onInfoButtonClicked() }
        confirmButton.setOnClickListener { onConfirmationClicked() }
        dismissButton.setOnClickListener { onDismissClicked() }
        present()
    }

    /**
     * Shows the card with a title, a text and its actions: the primary or the confirm action (the
     * latter in bold when [isConfirmActionEmphasized]), a link-like action and a secondary one.
     */
    fun show(
        title: String? = null,
        description: String? = null,
        linkAction: String? = null,
        primaryAction: String? = null,
        secondaryAction: String? = null,
        confirmAction: String? = null,
        onLinkAction: () -> Unit = {},
        onPrimaryAction: () -> Unit = {},
        onSecondaryAction: () -> Unit = {},
        onConfirmAction: () -> Unit = {},
        isConfirmActionEmphasized: Boolean = false,
    ) {
        update(
            titleText = title,
            bodyText = description,
            infoText = linkAction,
            confirmButtonText = primaryAction ?: confirmAction,
            dismissButtonText = secondaryAction,
            onInfoButtonClicked = onLinkAction,
            onConfirmationClicked = { if (primaryAction != null) onPrimaryAction() else onConfirmAction() },
            onDismissClicked = onSecondaryAction,
        )
        if (primaryAction == null && confirmAction != null && isConfirmActionEmphasized) {
            confirmButton.setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * Asks the user to contact support; the call action stands only when the partner has a phone
     * line ([hasPhoneSupport]). A null [context] (a screen already gone) leaves the card as it is.
     */
    fun showContactSupport(context: Context?, onCallSupport: () -> Unit, hasPhoneSupport: Boolean) {
        context ?: return
        update(
            titleText = context.getString(R.string.we_could_not_find_your_pod),
            bodyText = context.getString(R.string.contact_support_to_finish_setup),
            confirmButtonText = if (hasPhoneSupport) context.getString(R.string.contact_support_button) else null,
            onConfirmationClicked = onCallSupport,
        )
    }

    /**
     * Tells that the set-up failed and asks the user to contact support; the call action stands
     * only when the partner has a phone line. A null [context] leaves the card as it is.
     */
    fun showSetupFailure(context: Context?, onContactSupport: () -> Unit, hasPhoneSupport: Boolean) {
        context ?: return
        update(
            titleText = context.getString(R.string.setup_did_not_finish),
            bodyText = context.getString(R.string.contact_support_to_finish_setup),
            confirmButtonText = if (hasPhoneSupport) context.getString(R.string.contact_support_button) else null,
            onConfirmationClicked = onContactSupport,
        )
    }

    /** A finding's title and text. */
    data class CardData(@StringRes val titleRes: Int, @StringRes val bodyRes: Int)

    /**
     * Shows the finding [data] with the contact-support action, which
     * runs [onContactSupport]. A null [context] leaves the card as it is.
     */
    fun bind(context: Context?, onContactSupport: () -> Unit, data: CardData) {
        context ?: return
        update(
            titleText = context.getString(data.titleRes),
            bodyText = context.getString(data.bodyRes),
            confirmButtonText = context.getString(R.string.contact_support_button),
            onConfirmationClicked = onContactSupport,
        )
    }

    /** Takes the card away (as [hide]). */
    fun reset() = hide()

    /** The same as [hide]. */
    fun dismiss() = hide()

    /** The same as [hide]. */
    fun close() = hide()

    /** Slides the card down below the screen and brings its entangled card back. */
    fun hide() {
        if (!isCardShown) return
        isCardShown = false
        val below = (parent as? View)?.height?.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
        animate().cancel()
        animate().y(below.toFloat()).withEndAction { visibility = View.INVISIBLE }.start()
        entangledView?.visibility = View.VISIBLE
    }

    private fun present() {
        isCardShown = true
        visibility = View.VISIBLE
        animate().cancel()
        animate().y(top.toFloat()).start()
        entangledView?.visibility = View.INVISIBLE
    }

    private fun setText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
