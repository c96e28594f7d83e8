package model

/**
 * The claim's state. The view model's [isLoading] is set while a serial number is typed and
 * no claim runs (it is cleared while the claim runs), so it is the next button's
 * [isNextEnabled].
 */
data class SerialNumberClaimState(val isLoading: Boolean = false) {
    val isNextEnabled: Boolean get() = isLoading
}
