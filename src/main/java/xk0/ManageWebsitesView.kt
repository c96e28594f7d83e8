package xk0

/** A page of approved or blocked websites, as its presenter drives it. */
interface ManageWebsitesView {

    fun showWebsites(websites: List<String>)

    /** The site typed in was added: the field is cleared for the next one. */
    fun onWebsiteAdded()

    /** A load of the list is over, whether it succeeded or not. */
    fun onLoadFinished()

    fun showError(throwable: Throwable)
}
