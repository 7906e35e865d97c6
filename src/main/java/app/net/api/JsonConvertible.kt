package app.net.api

/**
 * A value sent as a JSON request body (see JsonRequestBodyConverter).
 */
interface JsonConvertible {
    /**
     * The whole JSON text of the request body.
     */
    fun toJson(): String
}
