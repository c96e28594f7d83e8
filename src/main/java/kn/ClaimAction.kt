package kn

/** What the user does on a claim result card: scan again, or read about pods of another household. */
sealed class ClaimAction {
    object ScanStarted : ClaimAction()
    object HouseholdHelp : ClaimAction()
}
