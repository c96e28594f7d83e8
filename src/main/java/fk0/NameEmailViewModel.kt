package fk0

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Keeps the name and e-mail typed on the sign-up's first screen while its view is made anew. */
class NameEmailViewModel : ViewModel() {
    private val fullName = MutableLiveData("")
    private val email = MutableLiveData("")

    fun fullName(): LiveData<String> = fullName

    fun email(): LiveData<String> = email

    fun saveFullName(value: String) {
        fullName.value = value
    }

    fun saveEmail(value: String) {
        email.value = value
    }
}
