package com.zenlafen.plume.presentation.widget

/** What happened to a validating text field. */
enum class ValidationEvent {
    TEXT_POPULATED,
    TEXT_CLEARED,
    TEXT_CHANGED,
    AFTER_TEXT_CHANGED,
    CLIENT_SIDE_VALIDATION_COMPLETE,
}
