package app.net.api

import okhttp3.Headers
import java.io.IOException

/**
 * Outcome of an API call, shaped by app.net.call.ResultCall: a Success carrying the parsed body,
 * or one of the three Failure kinds.
 */
sealed class Result<out T> {

    /**
     * value, response and data all return body.
     */
    data class Success<T>(val code: Int, val body: ResponseBody<T>, val headers: Headers?) : Result<T>() {
        val value get() = body
        val response get() = body
        val data get() = body
    }

    /**
     * A Result<Nothing>, so any failure can stand for a Result of any type.
     */
    sealed class Failure : Result<Nothing>() {
        data class HttpFailure(val code: Int, val error: ApiErrorBody?, val headers: Headers?) : Failure()
        data class NetworkFailure(val error: IOException) : Failure()
        data class Exception(val error: Throwable) : Failure()
    }
}
