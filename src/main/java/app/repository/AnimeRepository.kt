package app.repository

import android.content.Context
import app.net.api.Result
import app.net.call.ResultCallAdapterFactory
import app.net.json.ResourceConverterFactory
import app.net.oauth.AccessTokenResponse
import app.net.oauth.ApiResponse
import app.net.oauth.OAuthError
import com.norreno.mangajap.MangaJapApplication
import com.norreno.mangajap.R
import com.norreno.mangajap.models.User
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import java.io.IOException

/**
 * The one gateway to the MangaJap API. Its base URL is the api_url setting, which the system
 * property mangajap.api.url overrides; requests carry the stored access token.
 */
class AnimeRepository private constructor(context: Context) {

    private interface Api {
        @FormUrlEncoded
        @POST("oauth/token")
        suspend fun token(
            @Field("grant_type") grantType: String,
            @Field("username") username: String,
            @Field("password") password: String
        ): retrofit2.Response<okhttp3.ResponseBody>

        @FormUrlEncoded
        @POST("oauth/reset-password")
        suspend fun resetPassword(
            @Header(METHOD) method: String,
            @Field("email") email: String,
            @Field("password") password: String
        ): retrofit2.Response<okhttp3.ResponseBody>

        @POST("oauth/password")
        suspend fun changePassword(@Header(METHOD) method: String, @Body body: RequestBody): Result<User>

        @POST("users")
        suspend fun register(@Body user: User): Result<User>
    }

    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("mangajap.api.url") ?: context.getString(R.string.api_url))
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = MangaJapApplication.getAppContext()
                .getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE)
                .getString("access_token", null)
            chain.proceed(
                if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            )
        }.build())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(ResourceConverterFactory())
        .build()
        .create(Api::class.java)

    private fun json(json: String) = RequestBody.create(MediaType.get("application/vnd.api+json"), json)

    suspend fun login(email: String, password: String) = oauth { api.token("password", email, password) }

    suspend fun resetPassword(email: String, password: String, method: String) =
        oauth { api.resetPassword(method, email, password) }

    suspend fun changePassword(oldPassword: String, newPassword: String, method: String) =
        api.changePassword(method, json(JSONObject().put("oldPassword", oldPassword).put("newPassword", newPassword).toString()))

    suspend fun register(user: User) = api.register(user)

    /**
     * Maps a token endpoint's answer: a token, an OAuth error by its code, or the failure.
     */
    private suspend fun oauth(request: suspend () -> retrofit2.Response<okhttp3.ResponseBody>): ApiResponse = try {
        val response = request()
        val raw = (if (response.isSuccessful) response.body() else response.errorBody())?.string() ?: "{}"
        val json = JSONObject(raw)
        if (response.isSuccessful) {
            ApiResponse.Success(
                response.code(),
                AccessTokenResponse(
                    raw, json.getString("access_token"), json.getString("token_type"), json.optString("scope", null),
                    json.optString("refresh_token", null), json.optString("state", null),
                    json.optString("expires_at", null), json.optString("user_id", null)
                ),
                response.headers()
            )
        } else {
            val code = json.optString("error")
            val description = json.optString("error_description", null)
            val uri = json.optString("error_uri", null)
            ApiResponse.ApiError.ServerError(
                response.code(),
                when (code) {
                    "invalid_client" -> OAuthError.InvalidClient(code, description, uri)
                    "invalid_grant" -> OAuthError.InvalidGrant(code, description, uri)
                    "invalid_scope" -> OAuthError.InvalidScope(code, description, uri)
                    "unauthorized_client" -> OAuthError.UnauthorizedClient(code, description, uri)
                    "unsupported_grant_type" -> OAuthError.UnsupportedGrantType(code, description, uri)
                    else -> OAuthError.InvalidRequest(code, description, uri)
                },
                response.headers()
            )
        }
    } catch (e: IOException) {
        ApiResponse.ApiError.NetworkError(e)
    } catch (e: Exception) {
        ApiResponse.ApiError.UnknownError(e)
    }

    companion object {
        /** Header through which a request names the HTTP method it stands for. */
        private const val METHOD = "X-HTTP-Method-Override"

        private var instance: AnimeRepository? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AnimeRepository =
            instance ?: AnimeRepository(MangaJapApplication.getAppContext()).also { instance = it }
    }
}
