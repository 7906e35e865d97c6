package com.norreno.mangajap;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/**
 * Runs the app under Robolectric against the stand-in API server, which starts once and is reset
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port. The resulting URL is published under
        // mangajap.api.url before any activity is built.
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("mangajap.api.url", server.url());
        }
        // Runs before every test, including the first, so each test starts from the server's
        // initial data.
        server.reset();
        // Robolectric doesn't start the manifest's content providers; Android starts Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while requests are answered. */
    protected static void waitFor(BooleanSupplier condition) {
        // The ten-second limit is measured on the wall clock because answers come from the
        // server's own thread, not from the paused main looper.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling before checking lets posted callbacks run, so a condition that is already
            // true after one pass returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The 20 ms pause gives the server thread time to answer between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws, so a caller never continues past a condition that did not hold.
        fail("timed out");
    }

    /** Sends a request to the stand-in as a client of its own would, and returns the answer's text. */
    protected static String http(String method, String path, String contentType, String body, String token) throws IOException {
        // The path is appended to the base URL as given, so callers pass it without a leading
        // slash, as in "users".
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or more is read from the error stream, so a refused request returns its
        // body instead of throwing.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Creates an account on the stand-in and returns its id. */
    protected static String signUp(String pseudo, String email, String password) throws Exception {
        JSONObject attributes = new JSONObject().put("pseudo", pseudo).put("email", email).put("password", password);
        String answer = http("POST", "users", "application/vnd.api+json",
                new JSONObject().put("data", new JSONObject().put("type", "users").put("attributes", attributes)).toString(), null);
        return new JSONObject(answer).getJSONObject("data").getString("id");
    }

    /** Logs in on the stand-in and stores the login where the app reads it; returns the user id. */
    protected static String signIn(String email, String password) throws Exception {
        // The form body is not URL-encoded, so the email and password must not contain '&', '=' or
        // other reserved characters.
        JSONObject token = new JSONObject(http("POST", "oauth/token", "application/x-www-form-urlencoded",
                "grant_type=password&username=" + email + "&password=" + password, null));
        // commit() writes synchronously, so the login is already stored when the next activity is
        // built.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", token.getString("access_token")).putString("user_id", token.getString("user_id")).commit();
        return token.getString("user_id");
    }

    /** The stored access token of the signed-in user. */
    protected static String token() {
        return context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).getString("access_token", null);
    }

    /** Lays a list out on a large screen and returns the view of one of its rows. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The first pass gives the list a size so that it can scroll. The second pass binds the
        // holder at the target position; without it, the lookup below returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The content of the window shown last, such as a popup's. */
    @SuppressWarnings("unchecked")
    protected static View popupView() throws Exception {
        // WindowManagerGlobal's private mViews holds the root views of added windows in the order
        // they were added. This throws if no window has been added.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> views = (List<View>) field.get(global);
        return views.get(views.size() - 1);
    }

    /** The texts of the shown text views under a view, buttons included. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is hidden or gone drops its whole subtree. Visibility of the view's
        // ancestors is not checked.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Buttons and edit texts are TextViews too. Texts come out depth-first, in child order.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
