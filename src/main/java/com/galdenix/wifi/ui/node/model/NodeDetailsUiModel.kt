package com.galdenix.wifi.ui.node.model

import androidx.annotation.StringRes

/** What the node screens show of a node. */
sealed class NodeDetailsUiModel {

    /** A node's hardware model: its own name when the cloud gave one the app does not know, else [stringNameResource]. */
    data class TypeUiModel(
        @StringRes val stringNameResource: Int,
        private val name: String? = null,
    ) : NodeDetailsUiModel() {
        fun text(): String? = name
    }
}
