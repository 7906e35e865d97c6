/*
 * Checks what MainActivity sets up on launch: a three-item bottom bar that starts on discover, a
 * subscription to the all push topic, and a launch counter in the general preferences that shows a
 * rating dialog when it reaches 15.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;

import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norreno.mangajap.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends SignedInTest {

    /**
     * Reads launch_count, 0 when absent; in these tests each setup() of MainActivity raises it by
     * one.
     */
    private int launchCount() {
        return context().getSharedPreferences("com.norreno.mangajap.general_preferences", Context.MODE_PRIVATE).getInt("launch_count", 0);
    }

    @Test
    public void startsOnDiscoverWithTheBottomBarAndThePushTopic() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bnvMain)).getMenu();
        assertEquals(3, menu.size());
        assertEquals(R.id.agenda, menu.getItem(0).getItemId());
        assertEquals(R.id.discover, menu.getItem(1).getItemId());
        assertEquals(R.id.profile, menu.getItem(2).getItemId());
        assertEquals(R.id.discover, Navigation.findNavController(activity, R.id.nav_main_fragment).getCurrentDestination().getId());
        // Starting the activity subscribes to the all topic.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("all"));
        assertEquals(1, launchCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void everyFifteenthLaunchAsksForARating() {
        // Starting from 13, the next two launches give 14 with no dialog and 15 with the rating
        // dialog.
        context().getSharedPreferences("com.norreno.mangajap.general_preferences", Context.MODE_PRIVATE).edit().putInt("launch_count", 13).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(14, launchCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(15, launchCount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive and negative buttons carry the now and later strings.
        assertEquals(context().getString(R.string.now), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(context().getString(R.string.later), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
