/*
 * Exercises the register form reached from LauncherActivity under Robolectric. Each test fills the
 * pseudo, email and password fields and presses register, then checks either the error on each
 * field or the account the test server stored and the user id saved in preferences.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;
import com.norreno.mangajap.activities.LauncherActivity;
import com.norreno.mangajap.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterTest extends AppTest {
    private LauncherActivity activity;

    @Before
    public void openRegister() {
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Pressing register on the launcher screen opens the form; tests start once its pseudo
        // field exists.
        activity.findViewById(R.id.register_Button).performClick();
        waitFor(() -> activity.findViewById(R.id.pseudo_TextInputLayout) != null);
    }

    private TextInputLayout field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Sets all three fields, then clicks register_Button as shown in the form to submit what was
     * typed.
     */
    private void type(String pseudo, String email, String password) {
        field(R.id.pseudo_TextInputLayout).getEditText().setText(pseudo);
        field(R.id.email_TextInputLayout).getEditText().setText(email);
        field(R.id.password_TextInputLayout).getEditText().setText(password);
        activity.findViewById(R.id.register_Button).performClick();
    }

    @Test
    public void eachInvalidFieldShowsItsOwnError() {
        type("x", "not-an-email", "12345");

        assertEquals(context().getString(R.string.pseudoInvalid), field(R.id.pseudo_TextInputLayout).getError().toString());
        assertEquals(context().getString(R.string.emailInvalid), field(R.id.email_TextInputLayout).getError().toString());
        assertEquals(context().getString(R.string.passwordInvalid), field(R.id.password_TextInputLayout).getError().toString());

        // Spaces around the email do not make it invalid, and a valid pseudo and email clear their
        // earlier errors. The 5-character password still fails, and no user is sent while any
        // field fails.
        type("reader", "  reader@example.com ", "12345");
        assertNull(field(R.id.pseudo_TextInputLayout).getError());
        assertNull(field(R.id.email_TextInputLayout).getError());
        assertEquals(context().getString(R.string.passwordInvalid), field(R.id.password_TextInputLayout).getError().toString());
        assertTrue(server.all("users").isEmpty());
    }

    @Test
    public void validInputRegistersThenLogsIn() {
        // The leading space before the pseudo is dropped, so the server stores "reader"; the
        // password with a trailing space is accepted.
        type(" reader", "reader@example.com", "secret1 ");

        // Registration ends with MainActivity started, one user on the server, and that user's id
        // saved as user_id.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.all("users").size());
        String id = server.all("users").get(0).optString("id");
        assertEquals("reader", server.all("users").get(0).optJSONObject("attributes").optString("pseudo"));
        assertEquals(id, context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).getString("user_id", null));
    }
}
