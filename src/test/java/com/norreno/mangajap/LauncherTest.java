/*
 * Checks LauncherActivity's two start-up paths under Robolectric. With no stored access token it
 * stays open and its navigation host leads to the login and sign-up screens; with a token and a
 * user id in the user preferences it starts MainActivity and finishes.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.navigation.Navigation;

import com.norreno.mangajap.activities.LauncherActivity;
import com.norreno.mangajap.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class LauncherTest extends AppTest {

    @Test
    public void withoutTokenShowsVersionAndOpensLoginAndRegister() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        // Collects the texts shown in the launcher's navigation host in order: the version, then
        // the two button labels.
        List<String> texts = texts(activity.findViewById(R.id.nav_launcher_fragment));
        assertEquals(List.of("1.0", "Log in", "Sign up"), texts);
        // With no token, no activity is started and the launcher stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.login_Button).performClick();
        // Waits for the forgot-password view, which belongs to the login screen, before checking
        // the destination.
        waitFor(() -> activity.findViewById(R.id.forgotPassword_TextView) != null);
        assertEquals(R.id.loginFragment, Navigation.findNavController(activity, R.id.nav_launcher_fragment).getCurrentDestination().getId());

        // Back returns to the first screen, where the sign-up button is found again.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.register_Button) != null);
        activity.findViewById(R.id.register_Button).performClick();
        waitFor(() -> activity.findViewById(R.id.pseudo_TextInputLayout) != null);
        assertEquals(R.id.registerFragment, Navigation.findNavController(activity, R.id.nav_launcher_fragment).getCurrentDestination().getId());
    }

    @Test
    public void withTokenStartsMainAndFinishes() {
        // Both keys are written with commit(), so they are stored before setup() runs the activity
        // that reads them.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "token").putString("user_id", "1").commit();

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
