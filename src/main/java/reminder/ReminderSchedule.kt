package reminder

/** Days before the expiry in which the membership banner warns that it expires soon. */
object ReminderSchedule {
    val annualRange = 0L..30L
    val monthlyRange = 0L..7L
}
