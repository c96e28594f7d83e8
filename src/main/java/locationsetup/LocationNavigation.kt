package locationsetup

/** The location screen, as its view model sees it. */
interface LocationNavigation {
    fun navigateToNextStep()
    fun enableSaveButton()
    fun navigateBack()
    fun disableSaveButton()
    fun navigateToDefaultStep()
}
