/*
 * Wraps a Retrofit client for the API behind a lazily created, synchronized singleton. Most calls
 * go through the Api interface, whose Result return types come from ResultCallAdapterFactory and
 * whose bodies go through ResourceConverterFactory. The two token endpoints instead return raw
 * responses, which oauth maps to an ApiResponse. An OkHttp interceptor reads the access token from
 * the user preferences on every request, and paged lists are followed by passing a page's next
 * link to the matching loadMore method.
 */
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
import app.net.RequestParams
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.AnimeEntry
import com.norreno.mangajap.models.Follow
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.MangaEntry
import com.norreno.mangajap.models.People
import com.norreno.mangajap.models.Request
import com.norreno.mangajap.models.Review
import com.norreno.mangajap.models.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.io.IOException

/**
 * The one gateway to the MangaJap API. Its base URL is the api_url setting, which the system
 * property mangajap.api.url overrides; requests carry the stored access token.
 */
class ApiRepository private constructor(context: Context) {

    /**
     * Retrofit implements this interface; each annotation gives the verb and the path relative to
     * the base URL.
     */
    private interface Api {
        /**
         * Form fields are sent as grant_type, username and password; the raw Response is kept so
         * oauth can read a failed call's error body itself.
         */
        @FormUrlEncoded
        @POST("oauth/token")
        suspend fun token(
            @Field("grant_type") grantType: String,
            @Field("username") username: String,
            @Field("password") password: String
        ): retrofit2.Response<okhttp3.ResponseBody>

        /**
         * The method argument goes in the override header, so this POST can stand for another verb
         * the caller picks.
         */
        @FormUrlEncoded
        @POST("oauth/reset-password")
        suspend fun resetPassword(
            @Header(METHOD) method: String,
            @Field("email") email: String,
            @Field("password") password: String
        ): retrofit2.Response<okhttp3.ResponseBody>

        /**
         * Same header scheme as resetPassword, but with a JSON body and a Result like the resource
         * calls.
         */
        @POST("oauth/password")
        suspend fun changePassword(@Header(METHOD) method: String, @Body body: RequestBody): Result<User>

        @POST("users")
        suspend fun register(@Body user: User): Result<User>

        /**
         * QueryMap entries become query parameters; an empty map adds none.
         */
        @GET("users")
        suspend fun getUsers(@QueryMap query: Map<String, String>): Result<List<User>>

        @GET("users/{id}")
        suspend fun getUser(@Path("id") id: String, @QueryMap query: Map<String, String>): Result<User>

        @PATCH("users/{id}")
        suspend fun updateUser(@Path("id") id: String, @Body body: RequestBody): Result<User>

        /**
         * Three methods share this path; list picks the collection, and the return type picks the
         * model the converter builds.
         */
        @GET("users/{id}/{list}")
        suspend fun getMangaEntries(@Path("id") id: String, @Path("list") list: String, @QueryMap query: Map<String, String>): Result<List<MangaEntry>>

        @GET("users/{id}/{list}")
        suspend fun getAnimeEntries(@Path("id") id: String, @Path("list") list: String, @QueryMap query: Map<String, String>): Result<List<AnimeEntry>>

        @GET("users/{id}/{list}")
        suspend fun getFollows(@Path("id") id: String, @Path("list") list: String, @QueryMap query: Map<String, String>): Result<List<Follow>>

        /**
         * Both filters are sent together, matching on follower and followed at once.
         */
        @GET("follows")
        suspend fun getFollows(@Query("filter[follower]") follower: String, @Query("filter[followed]") followed: String): Result<List<Follow>>

        @POST("follows")
        suspend fun createFollow(@Body follow: Follow): Result<Follow>

        /**
         * Result<Unit>: only success or failure matters to the caller.
         */
        @DELETE("follows/{id}")
        suspend fun deleteFollow(@Path("id") id: String): Result<Unit>

        @GET("manga")
        suspend fun getMangaList(@QueryMap query: Map<String, String>): Result<List<Manga>>

        @GET("manga/{id}")
        suspend fun getManga(@Path("id") id: String, @QueryMap query: Map<String, String>): Result<Manga>

        @GET("anime")
        suspend fun getAnimeList(@QueryMap query: Map<String, String>): Result<List<Anime>>

        @GET("anime/{id}")
        suspend fun getAnime(@Path("id") id: String, @QueryMap query: Map<String, String>): Result<Anime>

        @GET
        suspend fun getMangaPage(@Url url: String): Result<List<Manga>>

        @GET
        suspend fun getAnimePage(@Url url: String): Result<List<Anime>>

        @GET
        suspend fun getUsersPage(@Url url: String): Result<List<User>>

        @GET
        suspend fun getFollowsPage(@Url url: String): Result<List<Follow>>

        @GET
        suspend fun getMangaEntriesPage(@Url url: String): Result<List<MangaEntry>>

        @GET
        suspend fun getAnimeEntriesPage(@Url url: String): Result<List<AnimeEntry>>

        @POST("manga-entries")
        suspend fun createMangaEntry(@Body entry: MangaEntry): Result<MangaEntry>

        /**
         * PATCH bodies are JSON text wrapped by json(), not model objects.
         */
        @PATCH("manga-entries/{id}")
        suspend fun updateMangaEntry(@Path("id") id: String, @Body body: RequestBody): Result<MangaEntry>

        @POST("anime-entries")
        suspend fun createAnimeEntry(@Body entry: AnimeEntry): Result<AnimeEntry>

        @PATCH("anime-entries/{id}")
        suspend fun updateAnimeEntry(@Path("id") id: String, @Body body: RequestBody): Result<AnimeEntry>

        @GET("people")
        suspend fun getPeopleList(@QueryMap query: Map<String, String>): Result<List<People>>

        @GET("people/{id}")
        suspend fun getPeople(@Path("id") id: String, @QueryMap query: Map<String, String>): Result<People>

        /**
         * media is "manga" or "anime", chosen by fetchMangaReviews and fetchAnimeReviews.
         */
        @GET("{media}/{id}/reviews")
        suspend fun getReviews(@Path("media") media: String, @Path("id") id: String, @QueryMap query: Map<String, String>): Result<List<Review>>

        @GET("reviews/{id}")
        suspend fun getReview(@Path("id") id: String, @QueryMap query: Map<String, String>): Result<Review>

        @POST("reviews")
        suspend fun createReview(@Body review: Review): Result<Review>

        /**
         * Sent as POST, with the verb it stands for in the override header.
         */
        @POST("reviews/{id}")
        suspend fun updateReview(@Header(METHOD) method: String, @Path("id") id: String, @Body body: RequestBody): Result<Review>

        @POST("requests")
        suspend fun createRequest(@Body request: Request): Result<Request>
    }

    /**
     * Built once per repository; a set system property takes the place of the api_url string.
     */
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("mangajap.api.url") ?: context.getString(R.string.api_url))
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = MangaJapApplication.getAppContext()
                .getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE)
                .getString("access_token", null)
            // The token is read on every request, so a login or logout stored in the preferences
            // applies to the next call; without a token the request goes out unchanged.
            chain.proceed(
                if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            )
        }.build())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(ResourceConverterFactory())
        .build()
        .create(Api::class.java)

    /**
     * Request bodies carry the JSON:API media type.
     */
    private fun json(json: String) = json.toRequestBody("application/vnd.api+json".toMediaType())

    /**
     * The password grant; the email travels in the username field.
     */
    suspend fun login(email: String, password: String) = oauth { api.token("password", email, password) }

    suspend fun resetPassword(email: String, password: String, method: String) =
        oauth { api.resetPassword(method, email, password) }

    /** Sets the signed-in user's password; the server checks that the password and its confirmation agree. */
    suspend fun changePassword(password: String, confirmation: String, method: String) =
        api.changePassword(method, json(JSONObject().put("password", password).put("passwordConfirmation", confirmation).toString()))

    suspend fun register(user: User) = api.register(user)

    // Users and follows

    suspend fun searchUsers(query: String) = api.getUsers(mapOf("filter[query]" to query))

    /**
     * nextLink is the PageInfo.next of a previous users page.
     */
    suspend fun loadMoreUsers(nextLink: String) = api.getUsersPage(nextLink)

    /**
     * One response carries both libraries and both favourites lists, each with its manga or anime.
     */
    suspend fun getUser(id: String) = api.getUser(
        id, RequestParams(listOf("manga-library.manga", "anime-library.anime", "manga-favorites.manga", "anime-favorites.anime")).toMap()
    )

    /**
     * json is JSON text built by the caller, sent as the PATCH body.
     */
    suspend fun updateUser(id: String, json: String) = api.updateUser(id, json(json))

    /**
     * Both ids are sent as filters together.
     */
    suspend fun getFollow(followerId: String, followedId: String) = api.getFollows(followerId, followedId)

    suspend fun follow(follow: Follow) = api.createFollow(follow)

    /**
     * Only the follow's id is used.
     */
    suspend fun unfollow(follow: Follow) = api.deleteFollow(follow.id)

    /**
     * Same path as getFollowing, with list set to followers.
     */
    suspend fun getFollowers(userId: String, params: RequestParams) = api.getFollows(userId, "followers", params.toMap())

    suspend fun getFollowing(userId: String, params: RequestParams) = api.getFollows(userId, "following", params.toMap())

    /**
     * Reads follower and following pages alike, whichever list the link came from.
     */
    suspend fun loadMore(nextLink: String) = api.getFollowsPage(nextLink)

    /** One of a user's manga lists: "manga-library" or "manga-favorites", with their manga. */
    suspend fun getMangaEntries(userId: String, list: String, query: Map<String, String> = mapOf()) =
        api.getMangaEntries(userId, list, query + ("include" to "manga"))

    /** One of a user's anime lists: "anime-library" or "anime-favorites", with their anime. */
    suspend fun getAnimeEntries(userId: String, list: String, query: Map<String, String> = mapOf()) =
        api.getAnimeEntries(userId, list, query + ("include" to "anime"))

    // Manga and anime

    suspend fun searchManga(query: String) = api.getMangaList(mapOf("filter[query]" to query, "include" to "manga-entry"))

    /**
     * Each result includes its anime-entry relationship, which the converter sets on the field
     * animeEntry.
     */
    suspend fun searchAnime(query: String) = api.getAnimeList(mapOf("filter[query]" to query, "include" to "anime-entry"))

    /**
     * nextLink is a manga page's PageInfo.next; the methods below do the same for their own types.
     */
    suspend fun loadMoreManga(nextLink: String) = api.getMangaPage(nextLink)

    suspend fun loadMoreMangaEntries(nextLink: String) = api.getMangaEntriesPage(nextLink)

    suspend fun loadMoreAnimeEntries(nextLink: String) = api.getAnimeEntriesPage(nextLink)

    suspend fun loadMoreAnime(nextLink: String) = api.getAnimePage(nextLink)

    /** The manga with the most entries, or the newest when sorted by "-createdAt". */
    suspend fun getMangaList(sort: String) = api.getMangaList(mapOf("sort" to sort, "include" to "manga-entry"))

    /**
     * Sort names follow JSON:API, where a leading "-" sorts descending, e.g. "-popularity" puts
     * the most popular first.
     */
    suspend fun getAnimeList(sort: String) = api.getAnimeList(mapOf("sort" to sort, "include" to "anime-entry"))

    /**
     * RequestParams picks the relationships to include; an empty one adds no include parameter.
     */
    suspend fun getManga(id: String, params: RequestParams) = api.getManga(id, params.toMap())

    suspend fun getAnime(id: String, params: RequestParams) = api.getAnime(id, params.toMap())

    suspend fun createMangaEntry(entry: MangaEntry) = api.createMangaEntry(entry)

    /**
     * json is JSON text built by the caller, sent as the PATCH body.
     */
    suspend fun updateMangaEntry(id: String, json: String) = api.updateMangaEntry(id, json(json))

    suspend fun createAnimeEntry(entry: AnimeEntry) = api.createAnimeEntry(entry)

    suspend fun updateAnimeEntry(id: String, json: String) = api.updateAnimeEntry(id, json(json))

    suspend fun createRequest(request: Request) = api.createRequest(request)

    // People

    suspend fun getPeopleList() = api.getPeopleList(RequestParams(listOf("staff.manga", "staff.anime")).toMap())

    /**
     * Includes each staff entry's manga or anime; the converter puts manga-staff and anime-staff
     * into mangaStaff and animeStaff.
     */
    suspend fun getPeople(id: String) = api.getPeople(id, RequestParams(listOf("manga-staff.manga", "anime-staff.anime")).toMap())

    // Reviews

    suspend fun fetchMangaReviews(entityId: String, params: RequestParams) = api.getReviews("manga", entityId, params.toMap())

    /**
     * Same endpoint as fetchMangaReviews with media set to "anime".
     */
    suspend fun fetchAnimeReviews(entityId: String, params: RequestParams) = api.getReviews("anime", entityId, params.toMap())

    suspend fun getReview(id: String, params: RequestParams) = api.getReview(id, params.toMap())

    suspend fun createReview(review: Review) = api.createReview(review)

    /**
     * Like changePassword, the verb goes in the override header while the request is a POST.
     */
    suspend fun updateReview(id: String, json: String, method: String) = api.updateReview(method, id, json(json))

    /**
     * Maps a token endpoint's answer: a token, an OAuth error by its code, or the failure.
     */
    private suspend fun oauth(request: suspend () -> retrofit2.Response<okhttp3.ResponseBody>): ApiResponse = try {
        // Exceptions from the request itself land in the catches below.
        val response = request()
        // A success reads body(), a failure errorBody(); a missing body becomes "{}", so an error
        // branch then finds no error code.
        val raw = (if (response.isSuccessful) response.body() else response.errorBody())?.string() ?: "{}"
        val json = JSONObject(raw)
        // getString throws when a success lacks access_token or token_type, and the generic catch
        // turns that into UnknownError.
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
            // optString gives "" when error is missing, e.g. from an empty body, which selects
            // InvalidRequest below.
            val code = json.optString("error")
            // The null fallback keeps a missing description null, so LoginObserver.message shows
            // its generic text instead.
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
        // IOException, from the call or from reading the body, stays apart from other failures so
        // LoginObserver shows the server-error message.
        ApiResponse.ApiError.NetworkError(e)
    } catch (e: Exception) {
        // Any other exception, including a JSONException from an unparsable body, becomes
        // UnknownError.
        ApiResponse.ApiError.UnknownError(e)
    }

    companion object {
        /** Header through which a request names the HTTP method it stands for. */
        private const val METHOD = "X-HTTP-Method-Override"

        /**
         * Created on the first getInstance call and then kept for the life of the process.
         */
        private var instance: ApiRepository? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ApiRepository =
            instance ?: ApiRepository(MangaJapApplication.getAppContext()).also { instance = it }
    }
}
