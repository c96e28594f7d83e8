/*
 * Passes each message to logger.j on a logger obtained once per instance.
 */
package app.content

class KtorLogger : bj1.b_2 {
    private val logger: fm1.b_2 = fm1.c_2.b(io.ktor.client.a_2::class.java)!!

    override fun a(message: String) {
        logger.j(message)
    }
}
