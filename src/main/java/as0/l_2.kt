package as0

/** Collection helpers the app keeps in this package. */
object l_2 {

    /** An empty list. */
    @JvmStatic
    fun <T> d(): List<T> = emptyList()
}
