package com.galdenix.residential.ui.torrenix.model

/** What the add-host-address sheet does with the address it takes: approve it or block it. */
enum class AddHostAddressActionTypeUiModel {
    APPROVE,
    BLOCK
}
