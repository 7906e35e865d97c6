package app.net.call;

import app.net.api.Result;

import j0.c0_2;
import j0.e;
import j0.g0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import y.v.c.j;

/**
 * Claims return types whose first type argument is a Result and returns null otherwise, leaving
 * them to other factories.
 */
public final class ResultCallAdapterFactory extends e.a {

	@Override
	public e<?, ?> a(final Type returnType, final Annotation[] annotations, final c0_2 retrofit) {
		j.e(returnType, "returnType");
		j.e(annotations, "annotations");
		j.e(retrofit, "retrofit");

		// A raw return type is rejected before the Result check, so even non-Result raw types
		// throw here.
		if (!(returnType instanceof ParameterizedType)) {
			throw new IllegalStateException(returnType + " must be parameterized. Raw types are not supported");
		}

		final Type containerType = g0_2.e(0, (ParameterizedType) returnType);
		if (!j.a(g0_2.f(containerType), Result.class)) {
			return null;
		}

		if (!(containerType instanceof ParameterizedType)) {
			throw new IllegalStateException(containerType + " must be parameterized. Raw types are not supported");
		}

		// The type inside Result, e.g. Foo for a return type like d<Result<Foo>>, is what the
		// adapter reports as the body type.
		final Type responseType =  g0_2.e(0, (ParameterizedType) containerType);
		return new ResultCallAdapter<Object>(responseType);
	}

}
