package app.net.json

/**
 * Marks a model as a JSON:API resource of the given type, so ResourceConverterFactory converts it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ResourceAnnotation(val type: String)
