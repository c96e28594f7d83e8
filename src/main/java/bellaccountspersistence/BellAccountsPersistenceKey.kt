package bellaccountspersistence

import bell.auth.model.BellAccountInformationDataModel

/** The partner's saved accounts, kept as one JSON list; none kept reads as [defaultValue]. */
object BellAccountsPersistenceKey {
    const val key = "bell_accounts"
    val defaultValue: List<BellAccountInformationDataModel>? = null
}
