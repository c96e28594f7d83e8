/*
 * Shows a string resource as the scan error and reports a Retry or Cancel tap to one listener as a
 * NodeScanResultDialogAction.
 */
package com.galdenix.node.onboarding.ui.advancedsetup

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.galdenix.node.onboarding.presentation.cardcoordinator.NodeScanResultDialogAction
import com.zenlafen.plume.iguana.R

/** Why the advanced setup has no pod to offer, with a retry and a cancel. */
class NodeScanErrorCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val messageView: TextView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_node_scan_error_card, this)
        messageView = findViewById(R.id.node_scan_error_message)
    }

    /**
     * Takes a resource id, not text. The message stays empty until this is called.
     */
    fun setMessage(@StringRes message: Int) = messageView.setText(message)

    /**
     * Each call replaces both click listeners, so only the last listener set gets taps. Before any
     * call, both buttons do nothing.
     */
    fun setOnActionListener(onAction: (NodeScanResultDialogAction) -> Unit) {
        findViewById<TextView>(R.id.node_scan_error_retry).setOnClickListener { onAction(NodeScanResultDialogAction.Retry) }
        findViewById<TextView>(R.id.node_scan_error_cancel).setOnClickListener { onAction(NodeScanResultDialogAction.Cancel) }
    }
}
