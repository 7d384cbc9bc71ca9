/*
 * Tests the Spotify module's login through MainActivity. Login opens Spotify's authorize URI for a
 * result, and the activity's answer settles the promise. It resolves with the token, and it
 * rejects on an error redirect, on a cancel, or when no resumed MainActivity is current. The last
 * two tests check MainActivity's result listeners: a listener gets results only for its own
 * request code, and only the first one.
 */
package com.alrotro.instamusic.react.spotify;

import static com.alrotro.instamusic.JsPromise.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alrotro.instamusic.JsPromise;
import com.alrotro.instamusic.MainActivity;
import com.facebook.react.ReactApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpotifyModuleTest {

    private static final String REDIRECT_URI = "instamusic://callback";

    /**
     * Holds what the listeners receive, in order, so a test can compare the whole list at once.
     */
    private final List<Object> mResults = new ArrayList<>();
    private MainActivity mActivity;

    /**
     * resumed picks setup() over create(); without resume the context has no current activity and
     * login rejects.
     */
    private JsPromise login(boolean resumed) {
        this.mActivity = resumed ? Robolectric.buildActivity(MainActivity.class).setup().get()
            : Robolectric.buildActivity(MainActivity.class).create().get();
        // The module comes from the application's host, which every activity built in one test
        // shares.
        SpotifyModule spotify = (SpotifyModule) ((ReactApplication) this.mActivity.getApplication())
            .getReactNativeHost().getCurrentReactContext().getNativeModule("Spotify");
        return call(promise -> spotify.login("client-1", REDIRECT_URI, promise));
    }

    /**
     * Pops the recorded start and feeds the result back under that request's own code; a null
     * redirect sends no data Intent.
     */
    private void answer(int resultCode, String redirect) {
        Intent started = shadowOf(this.mActivity).getNextStartedActivityForResult().intent;
        shadowOf(this.mActivity).receiveResult(started, resultCode, redirect == null ? null : new Intent().setData(Uri.parse(redirect)));
    }

    @Test
    public void loginOpensTheAuthorizePageAndResolvesWithTheToken() {
        JsPromise login = this.login(true);
        // peek leaves the start recorded, so the request can be inspected before it is answered.
        Intent started = shadowOf(this.mActivity).peekNextStartedActivityForResult().intent;
        Uri authorize = started.getData();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("client-1", authorize.getQueryParameter("client_id"));
        assertEquals("token", authorize.getQueryParameter("response_type"));
        assertEquals(REDIRECT_URI, authorize.getQueryParameter("redirect_uri"));
        // The module asks for exactly these three scopes, joined by spaces.
        assertEquals("playlist-modify-public user-top-read user-read-recently-played", authorize.getQueryParameter("scope"));
        // The token sits in the fragment; expires_in is ignored and the promise resolves with
        // token-1 alone.
        this.answer(Activity.RESULT_OK, REDIRECT_URI + "#access_token=token-1&expires_in=3600");
        assertEquals("resolved token-1", login.toString());
    }

    @Test
    public void errorCancelAndLoginOutsideMainActivityReject() {
        // create() alone sets no current activity, so login rejects and starts nothing.
        assertEquals("rejected \"Cannot login to Spotify outside of MainActivity\" null", this.login(false).toString());
        assertNull(shadowOf(this.mActivity).getNextStartedActivityForResult());
        JsPromise error = this.login(true);
        this.answer(Activity.RESULT_OK, REDIRECT_URI + "#error=access_denied");
        JsPromise cancel = this.login(true);
        this.answer(Activity.RESULT_CANCELED, null);
        // An error redirect and a cancel with no data reject alike, with reason auth-rejected.
        String rejected = "rejected \"User rejected Spotify login\" {reason=auth-rejected}";
        assertEquals(rejected, error.toString());
        assertEquals(rejected, cancel.toString());
    }

    @Test
    public void activityResultReachesTheListenerOfItsRequestCode() {
        Intent data = new Intent();
        this.mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listener receives the result code and the very Intent that was passed in.
        this.mActivity.addResultListener(7, (resultCode, received) -> this.mResults.add(List.of(resultCode, received)));
        this.mActivity.onActivityResult(7, Activity.RESULT_OK, data);
        assertEquals(List.of(List.of(Activity.RESULT_OK, data)), this.mResults);
    }

    @Test
    public void activityResultGoesToNoOtherCodeAndOnlyOnce() {
        this.mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.mActivity.addResultListener(7, (resultCode, data) -> this.mResults.add(resultCode));
        // Code 8 has no listener and is dropped; the first result for 7 is delivered and removes
        // the listener, so the second is not.
        this.mActivity.onActivityResult(8, Activity.RESULT_OK, null);
        this.mActivity.onActivityResult(7, Activity.RESULT_CANCELED, null);
        this.mActivity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(List.of(Activity.RESULT_CANCELED), this.mResults);
    }
}
