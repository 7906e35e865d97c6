package app.net.call;

import j0.d;
import j0.e;

import java.lang.reflect.Type;

import y.v.c.j;

/**
 * Adapts a call into a ResultCall; a returns the body type the converter must produce, not the
 * Result wrapper.
 */
public final class ResultCallAdapter<T> implements e {

	public final Type responseType;

	public ResultCallAdapter(final Type responseType) {
		j.e(responseType, "responseType");
		this.responseType = responseType;
	}

	@Override
	public Type a() {
		return this.responseType;
	}

	@Override
	public Object b(final d call) {
		j.e(call, "call");
		return new ResultCall<T>(call, this.responseType);
	}

}
