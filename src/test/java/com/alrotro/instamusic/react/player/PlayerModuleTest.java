/*
 * Pins down the Player module's contract against Robolectric's ShadowMediaPlayer. Stream resolves
 * only once preparation ends, play and pause resolve again when already in that state, and stop
 * releases the player. Seek and position use milliseconds, and completion rewinds and emits
 * playerStreamCompleted. A pending stream is cancelled by a later stream or a stop. Each test
 * starts a fresh MainActivity, collects emitted event names in mEvents, and registers a 5000 ms
 * track with a 200 ms preparation delay; time advances only through idle on the main looper.
 */
package com.alrotro.instamusic.react.player;

import static android.os.Looper.getMainLooper;
import static com.alrotro.instamusic.JsPromise.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.alrotro.instamusic.JsPromise;
import com.alrotro.instamusic.MainActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerModuleTest {

    /**
     * Key registered with ShadowMediaPlayer in launchApp; any other URL is an unknown source, and
     * stream rejects it with IllegalArgumentException.
     */
    private static final String URL = "https://stream.test/song.mp3";
    /**
     * How JsPromise renders resolve(null), the value every method here settles with except the
     * getters.
     */
    private static final String RESOLVED = "resolved null";
    /**
     * Rejection message for play before preparation has finished, or after stop.
     */
    private static final String NOT_READY = "Player cannot start playing because data source is not ready";

    /**
     * Names of emitted events in order; the registered emitter drops each payload.
     */
    private final List<String> mEvents = new ArrayList<>();
    private PlayerModule mPlayer;

    @Before
    public void launchApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext context = ((ReactApplication) activity.getApplication()).getReactNativeHost().getCurrentReactContext();
        // Registered before any playback, so every emitted event lands in mEvents.
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class, (name, data) -> this.mEvents.add(name));
        this.mPlayer = (PlayerModule) context.getNativeModule("Player");
        // The track lasts 5000 ms and preparation takes 200 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(5000, 200));
    }

    private void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Streams URL and idles through the 200 ms preparation, leaving a prepared, paused player.
     */
    private void prepare() {
        call(promise -> this.mPlayer.stream(URL, promise));
        this.idle(200);
    }

    /**
     * Matches JsPromise's text for a reject without user info, where the map prints as null.
     */
    private static String rejected(String message) {
        return "rejected \"" + message + "\" null";
    }

    @Test
    public void streamResolvesOncePrepared() {
        JsPromise stream = call(promise -> this.mPlayer.stream(URL, promise));
        // At 199 ms preparation is one millisecond short, so the promise is still pending; the
        // next millisecond resolves it.
        this.idle(199);
        assertEquals("pending", stream.toString());
        this.idle(1);
        assertEquals(RESOLVED, stream.toString());
    }

    @Test
    public void playStartsAndPauseHoldsThePositionEachResolvingWhenAlreadySo() {
        // Pause with no stream resolves, but play rejects until preparation ends.
        assertEquals(RESOLVED, call(this.mPlayer::pause).toString());
        assertEquals(rejected(NOT_READY), call(this.mPlayer::play).toString());
        this.prepare();
        assertEquals(RESOLVED, call(this.mPlayer::play).toString());
        assertEquals(RESOLVED, call(this.mPlayer::play).toString());
        this.idle(1000);
        assertEquals(RESOLVED, call(this.mPlayer::pause).toString());
        assertEquals(RESOLVED, call(this.mPlayer::pause).toString());
        // One second of play and then one paused second leave the position at 1000, so pause holds
        // it.
        this.idle(1000);
        assertEquals("resolved 1000", call(this.mPlayer::getCurrentPosition).toString());
    }

    @Test
    public void stopResetsAndReleasesThePlayer() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener captures each shadow as it is created, so players.get(0) is the player that
        // the stream below makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        this.prepare();
        call(this.mPlayer::play);
        assertEquals(RESOLVED, call(this.mPlayer::stop).toString());
        // END is the shadow's state after release.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(rejected(NOT_READY), call(this.mPlayer::play).toString());
        // Idling past the 5000 ms track length shows that a stopped player emits no completion
        // event.
        this.idle(5000);
        assertEquals(List.of(), this.mEvents);
    }

    @Test
    public void seekDurationAndPositionAreInMilliseconds() {
        this.prepare();
        assertEquals(RESOLVED, call(promise -> this.mPlayer.seek(2000, promise)).toString());
        // Runs pending main-looper work without moving time before duration and position are read.
        this.idle(0);
        assertEquals("resolved 5000", call(this.mPlayer::getDuration).toString());
        assertEquals("resolved 2000", call(this.mPlayer::getCurrentPosition).toString());
    }

    @Test
    public void completionRewindsAndEmitsToJsAndCanPlayAgain() {
        this.prepare();
        call(this.mPlayer::play);
        // 5000 ms of play reaches the end of the 5000 ms track, so completion sets the position
        // back to 0 and emits one event.
        this.idle(5000);
        assertEquals("resolved 0", call(this.mPlayer::getCurrentPosition).toString());
        assertEquals(List.of("playerStreamCompleted"), this.mEvents);
        call(this.mPlayer::play);
        // Play after completion starts again from 0, so 1000 ms later the position reads 1000.
        this.idle(1000);
        assertEquals("resolved 1000", call(this.mPlayer::getCurrentPosition).toString());
    }

    @Test
    public void pendingStreamIsCancelledByAnotherStreamOrAStopAndCannotPlay() {
        // Nothing idles until all four calls are made, so both streams are still preparing when
        // play, the second stream and stop arrive.
        JsPromise first = call(promise -> this.mPlayer.stream(URL, promise));
        JsPromise play = call(this.mPlayer::play);
        JsPromise second = call(promise -> this.mPlayer.stream(URL, promise));
        JsPromise stop = call(this.mPlayer::stop);
        this.idle(200);
        // Play rejects at once; the second stream rejects the first, and stop rejects the second,
        // each with its own message.
        assertEquals(rejected(NOT_READY), play.toString());
        assertEquals(rejected("Setting a stream cancelled pending data source"), first.toString());
        assertEquals(rejected("Stopping cancelled pending data source"), second.toString());
        assertEquals(RESOLVED, stop.toString());
    }

    @Test
    public void unknownSourceAndMissingPlayerReject() {
        // With no stream set, these three reject with NullPointerException.
        assertEquals(NullPointerException.class, call(this.mPlayer::getDuration).mError.getClass());
        assertEquals(NullPointerException.class, call(this.mPlayer::getCurrentPosition).mError.getClass());
        assertEquals(NullPointerException.class, call(promise -> this.mPlayer.seek(0, promise)).mError.getClass());
        // A URL not registered with ShadowMediaPlayer rejects at once, with no idle needed.
        JsPromise unknown = call(promise -> this.mPlayer.stream("https://stream.test/missing.mp3", promise));
        assertEquals(IllegalArgumentException.class, unknown.mError.getClass());
    }
}
