package result

/** The outcome of a cloud call as a value: the answer, or the error that the call ended with. */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    data class Failure(val error: Throwable) : ApiResult<Nothing>()
}

fun <T> T.asSuccessResult(): ApiResult<T> = ApiResult.Success(this)

fun Throwable.asFailureResult(): ApiResult<Nothing> = ApiResult.Failure(this)
