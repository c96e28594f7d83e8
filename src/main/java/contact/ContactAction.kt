package contact

import android.net.Uri

/** Part A (intro splash): a way to reach support: what the user reads, and the intent's action and address. */
data class ContactAction(val displayValue: String, val action: String, val uri: Uri)
