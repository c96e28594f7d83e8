package ky

/** The cable step's one state: its instructions. */
object ConnectModemToCableViewState : ViewState
