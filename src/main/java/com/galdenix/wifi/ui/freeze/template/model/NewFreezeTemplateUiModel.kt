package com.galdenix.wifi.ui.freeze.template.model

/** The freeze templates the template screen offers for a new schedule. */
enum class NewFreezeTemplateUiModel {
    SchoolNights,
    BedTime,
    Indefinitely,
    Custom
}
