package app.net.oauth;

import h0.v;

import java.io.IOException;

import y.v.c.j;

/**
 * Outcome of a token request: Success, or one of the ApiError kinds for a server error body, an
 * IOException, or any other throwable.
 */
public abstract class ApiResponse {

	public static final class Success extends ApiResponse {

		public final int code;
		public final AccessTokenResponse body;
		public final v headers;

		/**
		 * Body must be non-null; headers may be null and are compared null-safely in equals and
		 * hashCode.
		 */
		public Success(
			int code,
			AccessTokenResponse body,
			v headers
		) {
			j.e(body, "body");

			this.code = code;
			this.body = body;
			this.headers = headers;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o instanceof Success) {
				Success success = (Success) o;
				return this.code == success.code && j.a(this.body, success.body) && j.a(this.headers, success.headers);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Starts from the status code itself, e.g. code 200 with null body and headers hashes
			// to 200 * 31 * 31 = 192200.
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

	public static abstract class ApiError extends ApiResponse {

		public static final class ServerError extends ApiError {

			public final int code;
			public final OAuthError body;
			public final v headers;

			/**
			 * Carries the HTTP code together with the parsed OAuthError; body must be non-null,
			 * headers may be null.
			 */
			public ServerError(
				int code,
				OAuthError body,
				v headers
			) {
				j.e(body, "body");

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
					return this.code == serverError.code && j.a(this.body, serverError.body) && j.a(this.headers, serverError.headers);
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

		/**
		 * Wraps a transport-level IOException; equality relies on the exception's own equals,
		 * which is usually identity.
		 */
		public static final class NetworkError extends ApiError {

			public final IOException error;

			public NetworkError(IOException error) {
				j.e(error, "error");
				this.error = error;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (o instanceof NetworkError) {
					NetworkError networkError = (NetworkError) o;
					return j.a(this.error, networkError.error);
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

		/**
		 * Catch-all for throwables that are neither IO nor a server error; equality relies on the
		 * throwable's own equals, usually identity.
		 */
		public static final class UnknownError extends ApiError {

			public final Throwable error;

			public UnknownError(Throwable error) {
				j.e(error, "error");
				this.error = error;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (o instanceof UnknownError) {
					UnknownError unknownError = (UnknownError) o;
					return j.a(this.error, unknownError.error);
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
