package app.net.call;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a call into a ResultCall; responseType returns the body type the converter must produce, not the
 * Result wrapper.
 */
public final class ResultCallAdapter<T> implements CallAdapter {

	public final Type responseType;

	public ResultCallAdapter(final Type responseType) {
		Intrinsics.checkNotNullParameter(responseType, "responseType");
		this.responseType = responseType;
	}

	@Override
	public Type responseType() {
		return this.responseType;
	}

	@Override
	public Object adapt(final Call call) {
		Intrinsics.checkNotNullParameter(call, "call");
		return new ResultCall<T>(call, this.responseType);
	}

}
