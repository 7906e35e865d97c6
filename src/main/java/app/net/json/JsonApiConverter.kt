/*
 * Turns JSON:API response text into model objects by reflection. convert reads the document, hands
 * its included array to a Reader that indexes it by type and id, builds the primary data through
 * it and keeps the next link. Reader.build fills fields through the shared field, attribute and
 * elementType helpers and calls related for each relationship. The built map belongs to one
 * Reader, so objects are shared within a single response only.
 */
package app.net.json

import app.net.api.ApiErrorBody
import app.net.api.PageInfo
import app.net.api.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads JSON:API documents. As a converter it turns a response into a ResponseBody whose data is
 * an elementKlass resource, or a list of them when rawKlass is a List; parse reads an error
 * document. Attributes and relationships are set on the fields of the same name (a
 * relationship "anime-entry" fills the field animeEntry); included resources are resolved by
 * type and id, and one resource is built once, so cyclic relationships share their objects.
 */
class JsonApiConverter(
    private val elementKlass: Class<*>,
    private val rawKlass: Class<*>? = null
) : Converter<okhttp3.ResponseBody, ResponseBody<Any>> {

    /**
     * use closes the response body even when parsing throws.
     */
    override fun convert(value: okhttp3.ResponseBody): ResponseBody<Any> = value.use {
        val raw = it.string()
        val document = JSONObject(raw)
        val reader = Reader(document.optJSONArray("included"))
        // An array gives a list, an object one resource; null or missing data gives an empty list
        // when the declared type is a List, else null.
        val data: Any? = when (val json = document.opt("data")) {
            is JSONArray -> (0 until json.length()).map { i -> reader.build(json.getJSONObject(i), elementKlass) }
            is JSONObject -> reader.build(json, elementKlass)
            else -> if (rawKlass != null && List::class.java.isAssignableFrom(rawKlass)) listOf<Any>() else null
        }
        // A links object without next gives ""; no links object at all gives null.
        val next = document.optJSONObject("links")?.optString("next", "")
        ResponseBody(raw, data, PageInfo(next))
    }

    private class Reader(included: JSONArray?) {
        private val resources = mutableMapOf<String, JSONObject>()
        private val built = mutableMapOf<String, Any>()

        /**
         * Included resources are indexed before anything is built, so a relationship can point at
         * one listed later in the array.
         */
        init {
            for (i in 0 until (included?.length() ?: 0)) {
                val resource = included!!.getJSONObject(i)
                resources[resource.getString("type") + ":" + resource.getString("id")] = resource
            }
        }

        fun build(resource: JSONObject, klass: Class<*>): Any {
            val key = resource.getString("type") + ":" + resource.optString("id")
            built[key]?.let { return it }
            // Needs a no-argument constructor. Storing the instance before its fields are filled
            // is what ends cycles: if A's relationship leads back to A, the lookup above returns
            // the half-built A.
            val instance = klass.getDeclaredConstructor().newInstance()
            built[key] = instance
            field(klass, "id")?.set(instance, resource.optString("id"))
            resource.optJSONObject("attributes")?.let { attributes ->
                for (name in attributes.keys()) {
                    // Attributes with no matching field are skipped.
                    val field = field(klass, name) ?: continue
                    field.set(instance, attribute(attributes.get(name), field.genericType))
                }
            }
            resource.optJSONObject("relationships")?.let { relationships ->
                for (name in relationships.keys()) {
                    val field = field(klass, name) ?: continue
                    // An array is a to-many link, an object a to-one link; null or missing data
                    // sets the field to null.
                    val data = relationships.getJSONObject(name).opt("data")
                    field.set(instance, when (data) {
                        is JSONArray -> (0 until data.length()).mapNotNull { i -> related(data.getJSONObject(i), elementType(field.genericType)) }
                            .toMutableList()
                        is JSONObject -> related(data, field.type)
                        else -> null
                    })
                }
            }
            return instance
        }

        private fun related(identifier: JSONObject, klass: Class<*>): Any? {
            val key = identifier.getString("type") + ":" + identifier.getString("id")
            // Prefers an object already built, then the included resource; otherwise the
            // identifier itself is built, giving an object with only its id set.
            return built[key] ?: resources[key]?.let { build(it, klass) } ?: build(identifier, klass)
        }
    }

    companion object {

        /**
         * Reads the errors of an error body; a missing or unreadable body gives no errors.
         */
        @JvmStatic
        fun parse(body: okhttp3.ResponseBody?): ApiErrorBody {
            // A null body reads as "{}" and unreadable JSON as no array, so both give an empty
            // list of errors.
            val errors = try {
                JSONObject(body?.string() ?: "{}").optJSONArray("errors")
            } catch (e: org.json.JSONException) {
                null
            }
            return ApiErrorBody((0 until (errors?.length() ?: 0)).map {
                val error = errors!!.getJSONObject(it)
                // Missing members read as "".
                ApiErrorBody.ApiError(error.optString("status"), error.optString("title"), error.optString("detail"))
            })
        }

        private fun field(klass: Class<*>, name: String): Field? {
            // Dashed names become camel case, e.g. "manga-staff" becomes mangaStaff.
            val fieldName = name.replace(Regex("-(\\w)")) { it.groupValues[1].uppercase() }
            var c: Class<*>? = klass
            while (c != null) {
                // Walks up the superclasses so inherited fields are found; static fields are
                // ignored.
                c.declaredFields.firstOrNull { it.name == fieldName && !Modifier.isStatic(it.modifiers) }?.let {
                    it.isAccessible = true
                    return it
                }
                c = c.superclass
            }
            return null
        }

        /**
         * The field must be declared with a type argument, such as List<Staff>; a nested generic
         * argument gives its raw class.
         */
        private fun elementType(type: Type): Class<*> =
            (type as ParameterizedType).actualTypeArguments[0].let { if (it is Class<*>) it else (it as ParameterizedType).rawType as Class<*> }

        /**
         * Converts a JSON attribute value to the field's type: numbers, booleans, strings, enum
         * constants by name, lists, and nested objects filled field by field.
         */
        @Suppress("UNCHECKED_CAST")
        private fun attribute(value: Any?, type: Type): Any? {
            // JSON null clears the field rather than failing a cast.
            if (value == null || value == JSONObject.NULL) return null
            val klass = if (type is ParameterizedType) type.rawType as Class<*> else type as Class<*>
            return when {
                klass == String::class.java -> value.toString()
                // Numbers are narrowed by the Number conversions, e.g. 4.7 read into an Int field
                // gives 4.
                klass == Int::class.javaPrimitiveType || klass == Int::class.javaObjectType -> (value as Number).toInt()
                klass == Long::class.javaPrimitiveType || klass == Long::class.javaObjectType -> (value as Number).toLong()
                klass == Double::class.javaPrimitiveType || klass == Double::class.javaObjectType -> (value as Number).toDouble()
                klass == Float::class.javaPrimitiveType || klass == Float::class.javaObjectType -> (value as Number).toFloat()
                klass == Boolean::class.javaPrimitiveType || klass == Boolean::class.javaObjectType -> value as Boolean
                // An enum name that matches no constant gives null.
                klass.isEnum -> (klass.enumConstants as Array<Enum<*>>).firstOrNull { it.name == value.toString() }
                // Each element is converted with the list's type argument, so lists of numbers or
                // nested objects work too.
                List::class.java.isAssignableFrom(klass) -> (value as JSONArray).let { array ->
                    (0 until array.length()).map { attribute(array.get(it), (type as ParameterizedType).actualTypeArguments[0]) }.toMutableList()
                }
                // A nested object is built through its no-argument constructor and filled by the
                // same rules; keys without a field are skipped.
                value is JSONObject -> klass.getDeclaredConstructor().newInstance().also { instance ->
                    for (name in value.keys()) field(klass, name)?.let { it.set(instance, attribute(value.get(name), it.genericType)) }
                }
                else -> value
            }
        }
    }
}
