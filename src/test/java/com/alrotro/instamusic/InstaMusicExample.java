/*
 * Robolectric run that drives the app from end to end and prints each step. It launches
 * MainActivity and puts a printing lambda in the place of the JS event emitter. It then logs in
 * through the Spotify module by answering the started activity with a token redirect. Last, it
 * streams a fake media file through the Player module and plays, seeks, reads duration and
 * position, and stops. Time passes only when the main looper is idled, so each printed promise
 * state depends on where the idle calls sit. System properties can override the URL, redirect URI,
 * client id and token.
 */
package com.alrotro.instamusic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alrotro.instamusic.react.player.PlayerModule;
import com.alrotro.instamusic.react.spotify.SpotifyModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Plays the JS side and Spotify's part against the running app, printing each call and event. */
@RunWith(RobolectricTestRunner.class)
public class InstaMusicExample {

    @Test
    public void run() {
        // The same string must key the ShadowMediaPlayer media info below, or stream rejects the
        // source as unknown.
        String url = System.getProperty("url", "https://example.com/song.mp3");
        String redirectUri = System.getProperty("redirectUri", "instamusic://callback");
        // setup() takes the activity through create, start and resume; the Spotify login rejects
        // unless a resumed MainActivity is current.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext context = ((ReactApplication) activity.getApplication()).getReactNativeHost().getCurrentReactContext();
        // Events that the modules emit, such as playerStreamCompleted, are printed here instead of
        // reaching JS.
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
            (name, data) -> System.out.println("JS received event " + name + " " + data));
        System.out.println("running " + context.getJSModuleName());
        PlayerModule player = (PlayerModule) context.getNativeModule("Player");
        SpotifyModule spotify = (SpotifyModule) context.getNativeModule("Spotify");

        JsPromise login = JsPromise.call(promise -> spotify.login(System.getProperty("clientId", "instamusic-client"), redirectUri, promise));
        // getNext removes the recorded start, so a second login would need its own lookup.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("Spotify opened " + started.intent.getData());
        // A redirect carrying an access_token fragment makes the login promise resolve with that
        // token.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            new Intent().setData(Uri.parse(redirectUri + "#access_token=" + System.getProperty("token", "example-token"))));
        System.out.println("Spotify.login -> " + login);

        // A 10000 ms track whose preparation takes 300 ms, so stream stays pending until the
        // idle(300) below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 300));
        JsPromise stream = JsPromise.call(promise -> player.stream(url, promise));
        this.idle(300);
        System.out.println("Player.stream(" + url + ") -> " + stream);
        System.out.println("Player.play -> " + JsPromise.call(player::play));
        // Playback continues from 4000 ms, so after one idle second the printed position should be
        // near 5000.
        System.out.println("Player.seek(4000) -> " + JsPromise.call(promise -> player.seek(4000, promise)));
        this.idle(1000);
        System.out.println("Player.getDuration -> " + JsPromise.call(player::getDuration));
        System.out.println("Player.getCurrentPosition, 1 s after the seek -> " + JsPromise.call(player::getCurrentPosition));
        // 5000 more ms reaches the 10000 ms end (5000 + 5000), so completion fires, its event
        // prints and the player rewinds before stop.
        this.idle(5000);
        System.out.println("Player.stop -> " + JsPromise.call(player::stop));
    }

    /**
     * Preparation, playback and completion callbacks run only when the main looper advances here.
     */
    private void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
