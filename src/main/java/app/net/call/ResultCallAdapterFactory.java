/*
 * Lets Retrofit serve service methods declared as Call<Result<X>>. get checks the return type and
 * returns null for any other container, so Retrofit tries the next factory. Otherwise it builds a
 * ResultCallAdapter that carries X as the body type.
 */
package app.net.call;

import app.net.api.Result;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallAdapterFactory extends CallAdapter.Factory {

	@Override
	public CallAdapter<?, ?> get(final Type returnType, final Annotation[] annotations, final Retrofit retrofit) {
		Intrinsics.checkNotNullParameter(returnType, "returnType");
		Intrinsics.checkNotNullParameter(annotations, "annotations");
		Intrinsics.checkNotNullParameter(retrofit, "retrofit");

		// A return type with no type argument throws here instead of being left to another
		// factory.
		if (!(returnType instanceof ParameterizedType)) {
			throw new IllegalStateException(returnType + " must be parameterized. Raw types are not supported");
		}

		final Type containerType = getParameterUpperBound(0, (ParameterizedType) returnType);
		// For Call<List<Foo>> the container is List, so null is returned.
		if (!Intrinsics.areEqual(getRawType(containerType), Result.class)) {
			return null;
		}

		if (!(containerType instanceof ParameterizedType)) {
			throw new IllegalStateException(containerType + " must be parameterized. Raw types are not supported");
		}

		// The type inside Result, e.g. Foo for a return type like Call<Result<Foo>>, is what the
		// adapter reports as the body type.
		final Type responseType =  getParameterUpperBound(0, (ParameterizedType) containerType);
		return new ResultCallAdapter<Object>(responseType);
	}

}
