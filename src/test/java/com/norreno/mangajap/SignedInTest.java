package com.norreno.mangajap;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norreno.mangajap.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Before;

import java.util.List;

/**
 * Starts each test with the user "reader" registered and logged in on the stand-in.
 */
public abstract class SignedInTest extends AppTest {
    /**
     * Id of "reader" as returned by signUp.
     */
    protected String userId;
    protected MainActivity activity;

    @Before
    public void login() throws Exception {
        userId = signUp("reader", "reader@example.com", "secret1");
        signIn("reader@example.com", "secret1");
    }

    protected NavController navController() {
        return Navigation.findNavController(activity, R.id.nav_main_fragment);
    }

    /**
     * A JSON:API to-one relationship: {"data": {"type", "id"}}.
     */
    protected static JSONObject relation(String type, String id) throws Exception {
        return new JSONObject().put("data", new JSONObject().put("type", type).put("id", id));
    }

    /** Creates an entry of the signed-in user on the stand-in ("manga" or "anime") and returns it as stored. */
    protected JSONObject entry(String type, String media, JSONObject attributes) throws Exception {
        return entry(token(), userId, type, media, attributes);
    }

    /**
     * Posts with the given token; returns the last stored entry of the type, which is the one just
     * created, as the server keeps creation order.
     */
    protected static JSONObject entry(String token, String user, String type, String media, JSONObject attributes) throws Exception {
        JSONObject data = new JSONObject().put("type", type + "-entries").put("attributes", attributes)
                .put("relationships", new JSONObject().put("user", relation("users", user)).put(type, relation(type, media)));
        http("POST", type + "-entries", "application/vnd.api+json", new JSONObject().put("data", data).toString(), token);
        List<JSONObject> entries = server.all(type + "-entries");
        return entries.get(entries.size() - 1);
    }

    /** Logs in another user of the stand-in, whose password is secret1, and returns the token. */
    protected static String tokenOf(String email) throws Exception {
        // Password grant; the email goes into the form unencoded.
        return new JSONObject(http("POST", "oauth/token", "application/x-www-form-urlencoded",
                "grant_type=password&username=" + email + "&password=secret1", null)).getString("access_token");
    }
}
