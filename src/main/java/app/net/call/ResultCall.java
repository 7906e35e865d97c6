package app.net.call;

import app.net.json.ErrorParser;

import app.net.api.ApiErrorBody;
import app.net.api.Result;
import app.net.api.ResponseBody;

import h0.c0_2;
import h0.f0_2;
import h0.v;

import j0.a0_2;
import j0.d;
import j0.f;

import java.io.IOException;
import java.lang.reflect.Type;

import y.p;
import y.v.c.j;

/**
 * Wraps a call of ResponseBody so every outcome reaches the callback as a Result passed to a0_2.b;
 * onFailure-style paths are mapped too, so callers never see b invoked.
 */
public final class ResultCall<T> implements d<Result<T>> {

	public final d<ResponseBody<T>> delegate;
	public final Type returnType;

	public ResultCall(d<ResponseBody<T>> call, Type returnType) {
		j.e(call, "call");
		j.e(returnType, "returnType");

		this.delegate = call;
		this.returnType = returnType;
	}

	@Override
	public void N(final f<Result<T>> callback) {
		j.e(callback, "callback");

		synchronized (this) {
			this.delegate.N(new f<ResponseBody<T>>() {

				@Override
				public void a(final d<ResponseBody<T>> call, final a0_2<ResponseBody<T>> response) {
					j.e(call, "call");
					j.e(response, "response");

					final f0_2 rawResponse = response.a;
					final int code = rawResponse.r;
					final v headers = rawResponse.u;
					Result result;
					if (response.a()) {
						// When the declared type is p, success needs no body, so a placeholder
						// ResponseBody with an empty first field is built instead of reading
						// response.b.
						if (j.a(ResultCall.this.returnType, p.class)) {
							result = new Result.Success<>(code, new ResponseBody<>("", p.a, null, null, null, null, 60), headers);
						}
						else {
							final ResponseBody<T> body = response.b;
							// A successful code with a null body is reported as a
							// Failure.Exception rather than a Success.
							result = body != null ? new Result.Success<>(code, body, headers)
								: new Result.Failure.Exception(new Exception("TODO: Code HTTP bon / body = null"));
						}
					}
					else {
						try {
							// Errors thrown while parsing the error body become Failure.Exception,
							// so a malformed error payload still produces a callback.
							final ApiErrorBody error = ErrorParser.parse(response.c);
							result = new Result.Failure.HttpFailure(code, error, headers);
						}
						catch (Exception e) {
							result = new Result.Failure.Exception(e);
						}
					}
					callback.a(ResultCall.this, a0_2.b(result));
				}

				@Override
				public void b(final d<ResponseBody<T>> call, final Throwable t) {
					j.e(call, "call");
					j.e(t, "t");

					final Result.Failure input;
					if (t instanceof IOException) {
						input = new Result.Failure.NetworkFailure((IOException)t);
					}
					else if (t instanceof j0.j) {
						final j0.j ex = (j0.j) t;
						// Without a response attached, the failure is reported with code 520, a
						// null error source and null headers.
						final int code = ex.p != null ? ex.p.a.r : 520;
						final ApiErrorBody error = ErrorParser.parse(ex.p != null ? ex.p.c : null);
						final v headers = ex.p != null ? ex.p.a.u : null;
						input = new Result.Failure.HttpFailure(code, error, headers);
					}
					else {
						input = new Result.Failure.Exception(t);
					}
					callback.a(ResultCall.this, a0_2.b(input));
				}
			});
		}
	}

	@Override
	public boolean P() {
		return this.delegate.P();
	}

	@Override
	public void cancel() {
		this.delegate.cancel();
	}

	@Override
	public Object clone() {
		return k_3();
	}

	/**
	 * Clones the delegate so the copy can be executed independently; the return type is carried
	 * over unchanged.
	 */
	@Override
	public d<Result<T>> k_3() {
		return new ResultCall<T>(this.delegate.k_3(), this.returnType);
	}

	@Override
	public c0_2 I() {
		return this.delegate.I();
	}
}
