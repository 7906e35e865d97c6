/*
 * Represents a typed error as one of six final nested classes, each holding a required raw string
 * plus a nullable description and uri. Every subclass passes all three values to the private base
 * constructor, which keeps only description. Each subclass then stores all three in its own
 * fields, which hide the base field, and getDescription reads the subclass field. Equality,
 * hashing and toString are written out in each class and cover exactly raw, description and uri.
 */
package app.net.oauth;

import kotlin.jvm.internal.Intrinsics;

/**
 * The private constructor means only classes nested in this file can extend it, so the set of
 * error kinds is fixed here.
 */
public abstract class OAuthError {

	/**
	 * Set by the base constructor. Code reading it through an OAuthError reference gets this field
	 * rather than the subclass's, though both hold the same value.
	 */
	public final String description;

	/**
	 * Each subclass implements this by returning its own description field, which may be null.
	 */
	public abstract String getDescription();

	/**
	 * raw and uri are accepted but not stored here.
	 */
	private OAuthError(String raw, String description, String uri) {
		this.description = description;
	}

	public static final class InvalidRequest extends OAuthError {
		public final String raw;
		public final String description;
		public final String uri;

		public InvalidRequest(String raw, String description, String uri) {
			super(raw, description, uri);
			// raw is null-checked only after super has run, because the super call must come
			// first; a null raw still throws before the object can be used.
			Intrinsics.checkNotNullParameter(raw, "raw");

			this.raw = raw;
			this.description = description;
			this.uri = uri;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o instanceof InvalidRequest) {
				InvalidRequest invalidRequest = (InvalidRequest) o;
				// Two errors are equal only if they are the same class and raw, description and
				// uri all match, with null equal to null. An InvalidRequest never equals an
				// InvalidClient with identical fields.
				return Intrinsics.areEqual(this.raw, invalidRequest.raw) &&
					Intrinsics.areEqual(this.description, invalidRequest.description) &&
					Intrinsics.areEqual(this.uri, invalidRequest.uri);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// For raw "a" with a null description and a null uri: 97, then 97*31 = 3007, then
			// 3007*31 = 93217.
			int result = this.raw != null ? this.raw.hashCode() : 0;
			result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
			result = 31 * result + (this.uri != null ? this.uri.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();

			// Null fields print as the word null, for example InvalidRequest(raw=x,
			// description=null, uri=null).
			sb.append("InvalidRequest(");
			sb.append("raw=").append(raw).append(", ");
			sb.append("description=").append(description).append(", ");
			sb.append("uri=").append(uri).append(")");

			return sb.toString();
		}
	}

	/**
	 * Same shape and behaviour as InvalidRequest; only the type name and the toString prefix
	 * differ.
	 */
	public static final class InvalidClient extends OAuthError {
		public final String raw;
		public final String description;
		public final String uri;

		public InvalidClient(String raw, String description, String uri) {
			super(raw, description, uri);
			Intrinsics.checkNotNullParameter(raw, "raw");

			this.raw = raw;
			this.description = description;
			this.uri = uri;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// instanceof on this final class already rules out the other five kinds and null.
			if (o instanceof InvalidClient) {
				InvalidClient invalidClient = (InvalidClient) o;
				return Intrinsics.areEqual(this.raw, invalidClient.raw) &&
					Intrinsics.areEqual(this.description, invalidClient.description) &&
					Intrinsics.areEqual(this.uri, invalidClient.uri);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// The class is not part of the hash, so an InvalidClient and an InvalidRequest with
			// the same fields share a hash code while staying unequal.
			int result = this.raw != null ? this.raw.hashCode() : 0;
			result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
			result = 31 * result + (this.uri != null ? this.uri.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();

			sb.append("InvalidClient(");
			sb.append("raw=").append(raw).append(", ");
			sb.append("description=").append(description).append(", ");
			sb.append("uri=").append(uri).append(")");

			return sb.toString();
		}
	}

	/**
	 * Mirrors InvalidRequest field for field. The six subclasses share no code beyond the base
	 * constructor, so a change to one must be repeated in each.
	 */
	public static final class InvalidGrant extends OAuthError {
		public final String raw;
		public final String description;
		public final String uri;

		public InvalidGrant(String raw, String description, String uri) {
			super(raw, description, uri);
			// raw must be non-null, while description and uri are stored as given, so a null
			// passes through to getDescription.
			Intrinsics.checkNotNullParameter(raw, "raw");

			this.raw = raw;
			this.description = description;
			this.uri = uri;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o instanceof InvalidGrant) {
				InvalidGrant invalidGrant = (InvalidGrant) o;
				return Intrinsics.areEqual(this.raw, invalidGrant.raw) &&
					Intrinsics.areEqual(this.description, invalidGrant.description) &&
					Intrinsics.areEqual(this.uri, invalidGrant.uri);
			}
			return false;
		}

		@Override
		public int hashCode() {
			int result = this.raw != null ? this.raw.hashCode() : 0;
			result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
			result = 31 * result + (this.uri != null ? this.uri.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();

			sb.append("InvalidGrant(");
			sb.append("raw=").append(raw).append(", ");
			sb.append("description=").append(description).append(", ");
			sb.append("uri=").append(uri).append(")");

			return sb.toString();
		}
	}

	/**
	 * Another copy of the same three-field value type, set apart from the others only by its
	 * class.
	 */
	public static final class InvalidScope extends OAuthError {
		public final String raw;
		public final String description;
		public final String uri;

		public InvalidScope(String raw, String description, String uri) {
			super(raw, description, uri);
			Intrinsics.checkNotNullParameter(raw, "raw");

			this.raw = raw;
			this.description = description;
			this.uri = uri;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Equality ignores the base class's description field, which always matches the
			// subclass's own.
			if (o instanceof InvalidScope) {
				InvalidScope invalidScope = (InvalidScope) o;
				return Intrinsics.areEqual(this.raw, invalidScope.raw) &&
					Intrinsics.areEqual(this.description, invalidScope.description) &&
					Intrinsics.areEqual(this.uri, invalidScope.uri);
			}
			return false;
		}

		@Override
		public int hashCode() {
			int result = this.raw != null ? this.raw.hashCode() : 0;
			result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
			result = 31 * result + (this.uri != null ? this.uri.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();

			sb.append("InvalidScope(");
			sb.append("raw=").append(raw).append(", ");
			sb.append("description=").append(description).append(", ");
			sb.append("uri=").append(uri).append(")");

			return sb.toString();
		}
	}

	/**
	 * Same three fields as the others; callers tell the kinds apart by type, not by any stored
	 * code.
	 */
	public static final class UnauthorizedClient extends OAuthError {
		public final String raw;
		public final String description;
		public final String uri;

		public UnauthorizedClient(String raw, String description, String uri) {
			super(raw, description, uri);
			Intrinsics.checkNotNullParameter(raw, "raw");

			this.raw = raw;
			this.description = description;
			this.uri = uri;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o instanceof UnauthorizedClient) {
				UnauthorizedClient unauthorizedClient = (UnauthorizedClient) o;
				return Intrinsics.areEqual(this.raw, unauthorizedClient.raw) &&
					Intrinsics.areEqual(this.description, unauthorizedClient.description) &&
					Intrinsics.areEqual(this.uri, unauthorizedClient.uri);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// raw is never null after construction, so the first term always comes from
			// raw.hashCode().
			int result = this.raw != null ? this.raw.hashCode() : 0;
			result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
			result = 31 * result + (this.uri != null ? this.uri.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();

			sb.append("UnauthorizedClient(");
			sb.append("raw=").append(raw).append(", ");
			sb.append("description=").append(description).append(", ");
			sb.append("uri=").append(uri).append(")");

			return sb.toString();
		}
	}

	/**
	 * Last of the six kinds, built and compared exactly like InvalidRequest.
	 */
	public static final class UnsupportedGrantType extends OAuthError {
		public final String raw;
		public final String description;
		public final String uri;

		public UnsupportedGrantType(String raw, String description, String uri) {
			super(raw, description, uri);
			Intrinsics.checkNotNullParameter(raw, "raw");

			this.raw = raw;
			this.description = description;
			this.uri = uri;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o instanceof UnsupportedGrantType) {
				UnsupportedGrantType unsupportedGrantType = (UnsupportedGrantType) o;
				return Intrinsics.areEqual(this.raw, unsupportedGrantType.raw) &&
					Intrinsics.areEqual(this.description, unsupportedGrantType.description) &&
					Intrinsics.areEqual(this.uri, unsupportedGrantType.uri);
			}
			return false;
		}

		@Override
		public int hashCode() {
			int result = this.raw != null ? this.raw.hashCode() : 0;
			result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
			result = 31 * result + (this.uri != null ? this.uri.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();

			// The prefix names the class, so printed errors show which kind was produced.
			sb.append("UnsupportedGrantType(");
			sb.append("raw=").append(raw).append(", ");
			sb.append("description=").append(description).append(", ");
			sb.append("uri=").append(uri).append(")");

			return sb.toString();
		}
	}
}
