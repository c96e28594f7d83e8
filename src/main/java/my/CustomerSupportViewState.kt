package my

/** What the support page shows beside its presenter's rows: the manage-data button and the trademarks. */
data class CustomerSupportViewState(
    val manageDataState: ManageDataState = ManageDataState.Hidden,
    val trademarksState: TrademarksState = TrademarksState.Hidden
)

sealed class ManageDataState {
    object Visible : ManageDataState()
    object Hidden : ManageDataState()
}

sealed class TrademarksState {
    object Visible : TrademarksState()
    object Hidden : TrademarksState()
}
