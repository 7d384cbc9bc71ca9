/*
 * Checks that launching MainActivity wires the app together: the application is MainApplication,
 * the React context runs the InstaMusic component, the launched activity is its current activity,
 * and both native modules can be found by name.
 */
package com.alrotro.instamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alrotro.instamusic.react.player.PlayerModule;
import com.alrotro.instamusic.react.spotify.SpotifyModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchingMainActivityRunsInstaMusicWithItsModules() {
        // setup() goes through create, start and resume; the current-activity check depends on
        // reaching resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext context = ((ReactApplication) activity.getApplication()).getReactNativeHost().getCurrentReactContext();

        assertTrue(activity.getApplication() instanceof MainApplication);
        assertEquals("InstaMusic", context.getJSModuleName());
        assertSame(activity, context.getCurrentActivity());
        // The lookups use the modules' getName strings, so renaming a module breaks these lookups
        // and every test that casts the result.
        assertTrue(context.getNativeModule("Player") instanceof PlayerModule);
        assertTrue(context.getNativeModule("Spotify") instanceof SpotifyModule);
    }
}
