/*
 * Selects Retrofit converters for types whose innermost class carries ResourceAnnotation, and
 * declines all other types by returning null. Both converter methods first call isResourceType,
 * which follows the first type argument of each generic layer down to a class and checks that
 * class's annotations. Responses get a JsonApiConverter built from that element class, plus the
 * outer raw type when the type is generic. Requests get a JsonRequestBodyConverter that is not
 * given the type.
 */
package app.net.json

import app.net.json.ResourceAnnotation

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResourceConverterFactory():Converter.Factory()
{
    @Throws(ClassNotFoundException::class)
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ) : Converter<ResponseBody, *>?
    {
        if (!isResourceType(type))
        {
            // Returning null tells Retrofit to try the next registered converter factory for this
            // type.
            return null
        }

        // For a generic type such as List<Item>, the innermost first type argument, the class
        // isResourceType checked, is passed as the element class and the raw type, e.g. List, as
        // the container.
        return if (type is ParameterizedType)
        {
            var elementType: Type = type
            // For example, List<Set<Item>> steps through Set<Item> to Item, while rawKlass below
            // stays List.
            while (elementType is ParameterizedType) elementType = getParameterUpperBound(0, elementType)
            val elementKlass = Class.forName(getRawType(elementType).name)
            val rawKlass = getRawType(type)
            JsonApiConverter(elementKlass , rawKlass);
        }
        else
        {
            // A plain class is the element itself, so no container class is passed.
            val elementKlass=  Class.forName((type as Class<*>).name)
            JsonApiConverter(elementKlass);
        }
    }

    // Unwraps nested generic types and checks whether the innermost class carries ResourceAnnotation
    @Throws(ClassNotFoundException::class)
    fun isResourceType(type: Type?): Boolean
    {
        val klass = if (type is ParameterizedType)
        {
            var parameterizedType = type as ParameterizedType
            var actualType: Type = parameterizedType

            // Only actualType is read after the loop, and it ends on the first non-generic type
            // argument.
            while (actualType is ParameterizedType)
            {
                parameterizedType = actualType
                actualType = getParameterUpperBound(0, parameterizedType)
            }
            Class.forName(getRawType(actualType).name)
        }
        else
        {
            Class.forName(getRawType(type).name)
        }

        // Stops at the first ResourceAnnotation found; a class without one yields false.
        klass.annotations.forEach {
            if (it is ResourceAnnotation)
            {
                return true
            }
        }
        return false
    }

    @Throws(ClassNotFoundException::class)
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ) : Converter<*, RequestBody>?
    {
        if (!isResourceType(type))
        {
            return null
        }
        // Unlike responses, the request converter is built the same way for every annotated type.
        return JsonRequestBodyConverter();
    }
}
