package networkdata

/** A scheduled password invitation: the password, how often it is sent, to whom, the text and the start (epoch ms). */
data class PasswordInvitationData(
    val password: String,
    val scheduleInterval: Int,
    val phoneNumber: String,
    val message: String,
    val scheduleStartDate: Long,
)
