package app.net

/**
 * Query parameters of a resource request: the relationships to include.
 */
class RequestParams(val include: List<String> = listOf()) {
    /**
     * ["staff.manga", "staff.anime"] gives include=staff.manga,staff.anime; an empty list sends no
     * parameter.
     */
    fun toMap(): Map<String, String> =
        if (include.isEmpty()) mapOf() else mapOf("include" to include.joinToString(","))
}
