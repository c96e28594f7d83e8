package wpa3adapter

/** The password rows, as the WPA3 passwords screen's list shows them. */
class Wpa3PasswordsAdapter : passwordlist.Wpa3PasswordListAdapter() {

    fun setPasswordToggleListener(listener: (String) -> Unit) = setOnPasswordToggleListener(listener)
}
