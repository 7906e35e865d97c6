/*
 * Exercises the login screen reached from LauncherActivity against the in-memory server. A
 * matching password stores the user id and token and starts MainActivity, a wrong one shows a
 * toast and stores nothing, and the forgot-password link makes the typed password the account's
 * new one and signs in. openLogin() runs before each test, signing up one user and opening the
 * login screen, so each test starts there with the same account.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norreno.mangajap.activities.LauncherActivity;
import com.norreno.mangajap.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    private String userId;
    private LauncherActivity activity;

    @Before
    public void openLogin() throws Exception {
        // Keeps the id the server gives the new account, to compare with what login stores.
        userId = signUp("reader", "reader@example.com", "secret1");
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        activity.findViewById(R.id.login_Button).performClick();
        waitFor(() -> activity.findViewById(R.id.forgotPassword_TextView) != null);
    }

    /**
     * Fills the email and password fields through their TextInputLayouts' edit texts; nothing is
     * sent until a button is tapped.
     */
    private void type(String email, String password) {
        ((TextInputLayout) activity.findViewById(R.id.email_TextInputLayout)).getEditText().setText(email);
        ((TextInputLayout) activity.findViewById(R.id.password_TextInputLayout)).getEditText().setText(password);
    }

    /**
     * Reads the user preferences file in which login stores user_id and access_token.
     */
    private SharedPreferences login() {
        return context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void rightPasswordStoresLoginAndStartsMain() {
        type("reader@example.com", "secret1");
        activity.findViewById(R.id.login_Button).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(userId, login().getString("user_id", null));
        // There is still one user, so logging in did not create another account, and a token was
        // stored.
        assertTrue(server.all("users").size() == 1 && login().getString("access_token", null) != null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStartsNothing() {
        type("reader@example.com", "wrong-password");
        activity.findViewById(R.id.login_Button).performClick();

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is the exact wrong-password message, not the generic server-error string.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(login().getString("access_token", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordAndLogsIn() throws Exception {
        type("reader@example.com", "another1");
        ((TextView) activity.findViewById(R.id.forgotPassword_TextView)).performClick();

        // Waits for an activity to be started, the sign that the reset also signed the user in.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(userId, login().getString("user_id", null));
        // The typed password is now the account's password: signIn() with it returns the same user
        // id.
        assertEquals(userId, signIn("reader@example.com", "another1"));
    }
}
