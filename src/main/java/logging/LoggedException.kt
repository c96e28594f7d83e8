package logging

import com.galdenix.source.local.persistence.json.JsonCoderDataException

/** A stored object that could not be encoded: logged, then handed back as the JSON coder's error. */
fun loggedException(logger: ErrorLogger, exception: Exception, cause: Throwable): JsonCoderDataException =
    jsoncoding.JsonCoderFailures.logAndWrap(logger, exception, cause)
