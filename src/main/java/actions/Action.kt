package actions

/** Something to be done, run once by whoever holds it. */
interface Action {
    fun run()
}
