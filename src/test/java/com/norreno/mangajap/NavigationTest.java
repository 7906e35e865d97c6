/*
 * Checks MainActivity's navigation. The bottom bar switches tabs, and the last chosen tab is where
 * the next launch starts; a screen reached from discover hides the bar until back returns from it;
 * relaunch() starts a new MainActivity and finishes the old one. bar() and navController() read
 * the current activity, which each test assigns.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norreno.mangajap.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationTest extends SignedInTest {

    private View bar() {
        return activity.findViewById(R.id.bnvMain);
    }

    @Test
    public void theBarSwitchesTabsAndTheLastTabStartsTheNextLaunch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = activity.findViewById(R.id.bnvMain);
        // setSelectedItemId changes the destination right away, so these asserts need no wait.
        bar.setSelectedItemId(R.id.agenda);
        assertEquals(R.id.agenda, navController().getCurrentDestination().getId());
        bar.setSelectedItemId(R.id.profile);
        assertEquals(R.id.profile, navController().getCurrentDestination().getId());
        bar.setSelectedItemId(R.id.agenda);
        waitFor(() -> true);

        // A second launch starts on agenda, the last tab chosen, and the bar shows it as selected.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.agenda, navController().getCurrentDestination().getId());
        assertEquals(R.id.agenda, ((BottomNavigationView) activity.findViewById(R.id.bnvMain)).getSelectedItemId());
    }

    @Test
    public void aNestedScreenHidesTheBarAndBackReturnsFromIt() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("animeId", "1");
        bundle.putString("animeTitle", "Starfall Lyceum");
        navController().navigate(R.id.action_discover_to_anime, bundle);
        // The anime screen hides the bottom bar.
        assertEquals(View.GONE, bar().getVisibility());

        // The first back returns to discover and shows the bar again; the second, from the start
        // destination, finishes the activity.
        activity.onBackPressed();
        assertEquals(R.id.discover, navController().getCurrentDestination().getId());
        assertEquals(View.VISIBLE, bar().getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relaunchRestartsTheActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts a fresh MainActivity and finishes this one.
        activity.relaunch();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
