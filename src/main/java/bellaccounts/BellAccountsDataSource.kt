package bellaccounts

import bell.auth.model.BellAccountInformationDataModel

/**
 * The partner's accounts that the last sign-in gave, kept on the phone, with the identity checks
 * that the partner still asks for (the partner's own and the PPL one), each prompted once.
 *
 * The location sources call it by other names ([getBellAccounts]/[accounts], [hasBellAccounts]/
 * [isAvailable]). Accounts that wait for the partner's identity check are entitled ones (they may
 * be used, not yet owned): while one waits, they are listed as entitled locations, otherwise as
 * the user's own locations.
 */
interface BellAccountsDataSource {

    fun saveAccounts(
        bellAccounts: Collection<BellAccountInformationDataModel>,
        hasBellPendingIdentityCheck: Boolean,
        hasPplPendingIdentityCheck: Boolean
    )

    fun hasBellPendingIdentityCheck(): Boolean

    fun getAccounts(): Collection<BellAccountInformationDataModel>

    /** True once after each save whose accounts wait for the partner's identity check. */
    fun shouldNotifyBellPendingIdentityCheck(): Boolean

    /** True once after each save whose accounts wait for the PPL identity check. */
    fun isPplIdentityCheckNeededNow(): Boolean

    fun getBellAccounts(): Collection<BellAccountInformationDataModel> = getAccounts()

    fun accounts(): Collection<BellAccountInformationDataModel> = getAccounts()

    fun hasBellAccounts(): Boolean = hasBellPendingIdentityCheck()

    fun isAvailable(): Boolean = hasBellPendingIdentityCheck()
}
