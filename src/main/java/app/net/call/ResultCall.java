/*
 * Adapts a Retrofit call whose body type is ResponseBody<T> into a Call<Result<T>>. enqueue
 * forwards to the delegate with an inner callback that sorts each response or failure into
 * Result.Success or a Result.Failure variant, then passes it on to the caller's callback. The
 * other Call methods forward straight to the delegate. clone builds a new ResultCall over a cloned
 * delegate, and execute always throws.
 */
package app.net.call;

import app.net.json.JsonApiConverter;

import app.net.api.ApiErrorBody;
import app.net.api.Result;
import app.net.api.ResponseBody;

import okhttp3.Headers;
import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a call of ResponseBody so every outcome reaches the callback as a Result passed to Response.success;
 * onFailure-style paths are mapped too, so callers never see onFailure invoked.
 */
public final class ResultCall<T> implements Call<Result<T>> {

	public final Call<ResponseBody<T>> delegate;
	/**
	 * Compared with Unit.class on a 2xx response to decide whether the body is read at all;
	 * ResultCallAdapter passes in the type found inside Result.
	 */
	public final Type returnType;

	public ResultCall(Call<ResponseBody<T>> call, Type returnType) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(returnType, "returnType");

		this.delegate = call;
		this.returnType = returnType;
	}

	@Override
	public void enqueue(final Callback<Result<T>> callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");

		synchronized (this) {
			this.delegate.enqueue(new Callback<ResponseBody<T>>() {

				@Override
				public void onResponse(final Call<ResponseBody<T>> call, final Response<ResponseBody<T>> response) {
					Intrinsics.checkNotNullParameter(call, "call");
					Intrinsics.checkNotNullParameter(response, "response");

					// Code and headers come from the raw OkHttp response so that both Success and
					// HttpFailure carry them.
					final okhttp3.Response rawResponse = response.raw();
					final int code = rawResponse.code();
					final Headers headers = rawResponse.headers();
					Result result;
					// isSuccessful is true only for codes 200 to 299, so a 304 or a 404 takes the
					// error-body branch.
					if (response.isSuccessful()) {
						// When the declared type is Unit, success needs no body, so a placeholder
						// ResponseBody with an empty first field is built instead of reading
						// response.body().
						if (Intrinsics.areEqual(ResultCall.this.returnType, Unit.class)) {
							result = new Result.Success<>(code, new ResponseBody<>("", Unit.INSTANCE, null), headers);
						}
						else {
							final ResponseBody<T> body = response.body();
							// A 2xx with no body on a non-Unit endpoint, such as a 204, becomes
							// Result.Failure.Exception rather than Success.
							result = body != null ? new Result.Success<>(code, body, headers)
								: new Result.Failure.Exception(new Exception("TODO: Code HTTP bon / body = null"));
						}
					}
					else {
						try {
							// If parsing the error body throws, the catch below reports
							// Result.Failure.Exception, and that result loses the status code and
							// headers.
							final ApiErrorBody error = JsonApiConverter.parse(response.errorBody());
							result = new Result.Failure.HttpFailure(code, error, headers);
						}
						catch (Exception e) {
							result = new Result.Failure.Exception(e);
						}
					}
					// The outer callback gets this ResultCall, not the delegate, as its call
					// argument.
					callback.onResponse(ResultCall.this, Response.success(result));
				}

				@Override
				public void onFailure(final Call<ResponseBody<T>> call, final Throwable t) {
					Intrinsics.checkNotNullParameter(call, "call");
					Intrinsics.checkNotNullParameter(t, "t");

					final Result.Failure input;
					// An IOException, such as a timeout or a refused connection, becomes
					// NetworkFailure.
					if (t instanceof IOException) {
						input = new Result.Failure.NetworkFailure((IOException)t);
					}
					else if (t instanceof HttpException) {
						final HttpException ex = (HttpException) t;
						// With no response attached, the code falls back to 520, parse receives
						// null and headers stay null.
						final int code = ex.response() != null ? ex.response().raw().code() : 520;
						final ApiErrorBody error = JsonApiConverter.parse(ex.response() != null ? ex.response().errorBody() : null);
						final Headers headers = ex.response() != null ? ex.response().raw().headers() : null;
						input = new Result.Failure.HttpFailure(code, error, headers);
					}
					else {
						input = new Result.Failure.Exception(t);
					}
					callback.onResponse(ResultCall.this, Response.success(input));
				}
			});
		}
	}

	@Override
	public boolean isExecuted() {
		return this.delegate.isExecuted();
	}

	@Override
	public void cancel() {
		this.delegate.cancel();
	}

	@Override
	public Call<Result<T>> clone() {
		// A Retrofit call runs only once, so clone returns a fresh ResultCall over a cloned
		// delegate that can be enqueued again.
		return new ResultCall<T>(this.delegate.clone(), this.returnType);
	}

	@Override
	public Request request() {
		return this.delegate.request();
	}

	/**
	 * Results only arrive through enqueue; a synchronous call has no Result to wrap.
	 */
	@Override
	public Response<Result<T>> execute() {
		throw new UnsupportedOperationException("ResultCall doesn't support execute");
	}

	@Override
	public boolean isCanceled() {
		return this.delegate.isCanceled();
	}

	@Override
	public Timeout timeout() {
		return this.delegate.timeout();
	}
}
