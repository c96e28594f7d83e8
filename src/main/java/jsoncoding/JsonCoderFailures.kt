package jsoncoding

import com.galdenix.source.local.persistence.json.JsonCoderDataException

/** A stored object that could not be encoded or decoded: logged, then handed back as the coder's error. */
object JsonCoderFailures {

    fun logAndWrap(logger: logging.ErrorLogger, exception: Exception, cause: Throwable): JsonCoderDataException {
        logger.logException(exception)
        return JsonCoderDataException(cause)
    }
}
