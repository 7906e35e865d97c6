package app.net.oauth;

import y.v.c.j;

/**
 * Only accessToken and scope are kept; raw and tokenType are null-checked but then dropped, and
 * scope may be null.
 */
public final class AccessTokenResponse {

	public final String accessToken;
	public final String scope;

	public AccessTokenResponse(
		String raw,
		String accessToken,
		String tokenType,
		String scope,
		String refreshToken,
		String state,
		String expiresAt
	) {
		j.e(raw, "raw");
		j.e(accessToken, "accessToken");
		j.e(tokenType, "tokenType");

		this.accessToken = accessToken;
		this.scope = scope;
	}
}
