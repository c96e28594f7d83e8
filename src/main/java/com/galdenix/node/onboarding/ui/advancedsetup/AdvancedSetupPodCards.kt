/*
 * Shows one row per pod with a radio mark, keeps the picked pod's id, and enables Next only while
 * a pod is picked. Each setUiModel call clears and rebuilds every row from the given list. Tapping
 * a row stores that pod's id and rebuilds with the same list, so the marks move. Next hands the
 * picked id to the listener from setNextClickListener; until that is set, the listener is a no-op.
 */
package com.galdenix.node.onboarding.ui.advancedsetup

import advancedsetupui.AdvancedSetupPodCardUiModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/**
 * The pods the advanced setup offers, one row each; the user picks one, and Next (enabled once a
 * pod is picked) hands the picked pod's id on.
 */
class AdvancedSetupPodCards @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val rows: LinearLayout
    private val nextButton: Button
    /**
     * Null until a row is tapped, and null again when a new list no longer holds the picked id.
     */
    private var selectedNodeId: String? = null
    private var onNext: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_advanced_setup_pod_cards, this)
        rows = findViewById(R.id.advanced_setup_pod_rows)
        nextButton = findViewById(R.id.advanced_setup_next_button)
        // The id is read at click time, so a tap with nothing picked does nothing.
        nextButton.setOnClickListener { selectedNodeId?.let(onNext) }
        nextButton.isEnabled = false
    }

    fun setUiModel(pods: List<AdvancedSetupPodCardUiModel>) {
        // Drops a pick whose pod has left the list. For example, "b" picked and a new list [a, c]
        // gives null and Next disabled. An empty list always clears the pick.
        if (pods.none { it.nodeId == selectedNodeId }) selectedNodeId = null
        rows.removeAllViews()
        pods.forEach { pod ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_advanced_setup_pod, rows, false)
            row.findViewById<TextView>(R.id.advanced_setup_pod_name).text = pod.title
            row.findViewById<TextView>(R.id.advanced_setup_pod_state).text = pod.subtitle
            row.findViewById<RadioButton>(R.id.advanced_setup_pod_selected).isChecked = pod.nodeId == selectedNodeId
            row.setOnClickListener {
                selectedNodeId = pod.nodeId
                // Rebuilds with the list this row was made from, which is the one on screen, so
                // only the radio marks and Next change.
                setUiModel(pods)
            }
            rows.addView(row)
        }
        nextButton.isEnabled = selectedNodeId != null
    }

    fun setNextClickListener(listener: (String) -> Unit) {
        onNext = listener
    }
}
