package dao

/** The cached customer record (table Customer). */
interface CustomerDao {
    fun clear()
}
