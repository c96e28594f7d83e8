package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Runs [block] on the view model's scope after [millis]; it does not run once the view model is cleared. */
fun ViewModel.delay(millis: Long, block: () -> Unit) {
    viewModelScope.launch {
        kotlinx.coroutines.delay(millis)
        block()
    }
}
