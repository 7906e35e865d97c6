package app.net.api

/**
 * A parsed JSON:API document: the raw text, its primary data, and the link to the next page.
 */
class ResponseBody<T>(
    val raw: String,
    val data: T?,
    val included: List<Any>? = null,
    val meta: Map<String, Any?>? = null,
    val pageInfo: PageInfo? = null,
    val jsonApi: String? = null
) {
    val value get() = data
    val type get() = data
}

class PageInfo(val next: String?)
