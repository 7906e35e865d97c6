package app.net.api

/**
 * The errors member of a JSON:API error document.
 */
class ApiErrorBody(val errors: List<ApiError>) {
    /**
     * All three may be null; JsonApiConverter.parse fills them with optString.
     */
    class ApiError(val status: String?, val title: String?, val detail: String?)
}
