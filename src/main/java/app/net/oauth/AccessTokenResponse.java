package app.net.oauth;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only accessToken, scope and userId are kept; raw and tokenType are null-checked but then
 * dropped, and scope and userId may be null.
 */
public final class AccessTokenResponse {

	public final String accessToken;
	public final String scope;
	public final String userId;

	public AccessTokenResponse(
		String raw,
		String accessToken,
		String tokenType,
		String scope,
		String refreshToken,
		String state,
		String expiresAt,
		String userId
	) {
		Intrinsics.checkNotNullParameter(raw, "raw");
		Intrinsics.checkNotNullParameter(accessToken, "accessToken");
		Intrinsics.checkNotNullParameter(tokenType, "tokenType");

		this.accessToken = accessToken;
		this.scope = scope;
		this.userId = userId;
	}
}
