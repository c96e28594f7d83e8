package com.galdenix.wifi.data.person.model

/** Whether a person's invitation has been accepted. */
enum class AccountStatusDataModel {
    Active,
    Pending,
}
