package com.zenlafen.plume.presentation.assignprimarydevice

/** Where the choice of a primary device stands: not sent, being sent, saved, or refused. */
enum class AssignStatus {
    IDLE,
    IN_PROGRESS,
    SUCCESS,
    FAILED
}
