package app.net.api

/**
 * A parsed JSON:API document: the raw text, its primary data, and the link to the next page.
 */
class ResponseBody<T>(val raw: String, val data: T?, val pageInfo: PageInfo?) {
    val value get() = data
}

/**
 * next is null when there is no links object, and empty when links has no next.
 */
class PageInfo(val next: String?)
