/*
 * Models the outcome of a call that yields an AccessTokenResponse as a closed hierarchy. Success
 * holds the status code, the AccessTokenResponse and the headers. ApiError splits into ServerError
 * with an OAuthError body, NetworkError with an IOException, and UnknownError with any Throwable.
 * Each leaf keeps final fields, and its equals, hashCode and toString cover every field it holds.
 */
package app.net.oauth;

import okhttp3.Headers;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed without a permits clause, so its only direct subclasses are the ones declared in this
 * file: Success and ApiError.
 */
public abstract sealed class ApiResponse {

	public static final class Success extends ApiResponse {

		public final int code;
		public final AccessTokenResponse body;
		public final Headers headers;

		public Success(
			int code,
			AccessTokenResponse body,
			Headers headers
		) {
			// Only body is checked for null; headers may be null, and equals, hashCode and
			// toString all handle that.
			Intrinsics.checkNotNullParameter(body, "body");

			this.code = code;
			this.body = body;
			this.headers = headers;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Equality needs the same class and an equal code, body and headers.
			// AccessTokenResponse does not override equals, so bodies match only when they are the
			// same instance.
			if (o instanceof Success) {
				Success success = (Success) o;
				return this.code == success.code && Intrinsics.areEqual(this.body, success.body) && Intrinsics.areEqual(this.headers, success.headers);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// For code 200, body hash b and null headers, the result is (200*31 + b)*31 = 192200 +
			// 31b, and int overflow wraps silently.
			int result = this.code;
			result = 31 * result + (this.body != null ? this.body.hashCode() : 0);
			result = 31 * result + (this.headers != null ? this.headers.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();

			sb.append("Success(");
			sb.append("code=").append(code).append(", ");
			sb.append("body=").append(body).append(", ");
			sb.append("headers=").append(headers).append(")");

			return sb.toString();
		}
	}

	/**
	 * Sealed like its parent, which limits errors to ServerError, NetworkError and UnknownError.
	 */
	public static abstract sealed class ApiError extends ApiResponse {

		public static final class ServerError extends ApiError {

			public final int code;
			public final OAuthError body;
			public final Headers headers;

			public ServerError(
				int code,
				OAuthError body,
				Headers headers
			) {
				// As in Success, only the body is required. OAuthError subclasses compare by
				// value, so two ServerErrors with the same code, error fields and headers are
				// equal.
				Intrinsics.checkNotNullParameter(body, "body");

				this.code = code;
				this.body = body;
				this.headers = headers;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (o instanceof ServerError) {
					ServerError serverError = (ServerError) o;
					return this.code == serverError.code && Intrinsics.areEqual(this.body, serverError.body) && Intrinsics.areEqual(this.headers, serverError.headers);
				}
				return false;
			}

			@Override
			public int hashCode() {
				int result = this.code;
				result = 31 * result + (this.body != null ? this.body.hashCode() : 0);
				result = 31 * result + (this.headers != null ? this.headers.hashCode() : 0);
				return result;
			}

			@Override
			public String toString() {
				StringBuilder sb = new StringBuilder();

				sb.append("ServerError(");
				sb.append("code=").append(code).append(", ");
				sb.append("body=").append(body).append(", ");
				sb.append("headers=").append(headers).append(")");

				return sb.toString();
			}
		}

		public static final class NetworkError extends ApiError {

			public final IOException error;

			public NetworkError(IOException error) {
				Intrinsics.checkNotNullParameter(error, "error");
				this.error = error;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (o instanceof NetworkError) {
					NetworkError networkError = (NetworkError) o;
					// Throwable does not override equals, so unless a subclass does, two
					// NetworkErrors are equal only when they share one IOException instance.
					return Intrinsics.areEqual(this.error, networkError.error);
				}
				return false;
			}

			@Override
			public int hashCode() {
				return this.error != null ? this.error.hashCode() : 0;
			}

			@Override
			public String toString() {
				StringBuilder sb = new StringBuilder();

				sb.append("NetworkError(");
				sb.append("error=").append(error).append(")");

				return sb.toString();
			}
		}

		public static final class UnknownError extends ApiError {

			public final Throwable error;

			/**
			 * Holds any Throwable; equality works as in NetworkError, through the exception's own
			 * equals.
			 */
			public UnknownError(Throwable error) {
				Intrinsics.checkNotNullParameter(error, "error");
				this.error = error;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (o instanceof UnknownError) {
					UnknownError unknownError = (UnknownError) o;
					return Intrinsics.areEqual(this.error, unknownError.error);
				}
				return false;
			}

			@Override
			public int hashCode() {
				return this.error != null ? this.error.hashCode() : 0;
			}

			@Override
			public String toString() {
				StringBuilder sb = new StringBuilder();

				sb.append("UnknownError(");
				sb.append("error=").append(error).append(")");

				return sb.toString();
			}
		}

	}
}
