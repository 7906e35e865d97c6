package app.net.json;

import app.net.api.JsonConvertible;

import h0.e0_2;
import h0.y_2;

import j0.h;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Turns a request value into a JSON body: JsonConvertible values use their own toJson, anything
 * else falls back to toString, so a null value fails at that call.
 */
public final class JsonRequestBodyConverter implements h {

	@Override
	public Object a(Object value) {
		String json;
		if (value instanceof JsonConvertible) {
			json = ((JsonConvertible) value).toJson();
		}
		else {
			json = value.toString();
		}

		y_2 mediaType = y_2.a("application/json; charset=UTF-8");
		Charset charset = StandardCharsets.UTF_8;

		Charset resolvedCharset;
		try {
			String charsetName = mediaType.c;
			resolvedCharset = charsetName != null ? Charset.forName(charsetName) : null;
		}
		catch (IllegalArgumentException e) {
			resolvedCharset = null;
		}

		// Unknown or missing charset: fall back to UTF-8 and declare it on the media type
		if (resolvedCharset == null) {
			resolvedCharset = StandardCharsets.UTF_8;
			mediaType = y_2.b(mediaType + "; charset=utf-8");
		}
		// Encodes with the resolved charset, so the bytes match what the media type declares.
		byte[] bytes = json.getBytes(resolvedCharset);

		return e0_2.c(mediaType, bytes);
	}

}
