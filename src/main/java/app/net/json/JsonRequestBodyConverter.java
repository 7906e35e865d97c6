/*
 * Turns a request object into a JSON request body. JsonConvertible values supply their own JSON
 * through toJson, any other value uses toString, and the text is encoded with the media type's
 * charset.
 */
package app.net.json;

import app.net.api.JsonConvertible;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class JsonRequestBodyConverter implements Converter<Object, RequestBody> {

	@Override
	public RequestBody convert(Object value) {
		String json;
		if (value instanceof JsonConvertible) {
			json = ((JsonConvertible) value).toJson();
		}
		else {
			json = value.toString();
		}

		MediaType mediaType = MediaType.get("application/json; charset=UTF-8");

		Charset resolvedCharset;
		try {
			// An IllegalArgumentException from charset() is handled the same way as having no
			// charset.
			resolvedCharset = mediaType.charset();
		}
		catch (IllegalArgumentException e) {
			resolvedCharset = null;
		}

		// Unknown or missing charset: fall back to UTF-8 and declare it on the media type
		if (resolvedCharset == null) {
			resolvedCharset = StandardCharsets.UTF_8;
			// The charset is appended to the media type string so that the Content-Type header
			// states it.
			mediaType = MediaType.parse(mediaType + "; charset=utf-8");
		}
		byte[] bytes = json.getBytes(resolvedCharset);

		return RequestBody.create(mediaType, bytes);
	}

}
