/*
 * Exposes one lazily created MediaPlayer to JavaScript as the Player module, with mStatus tracking
 * what the player can do next. stream resets the player, rejects any earlier pending promise and
 * starts asynchronous preparation; onPrepared later resolves the stored promise and moves to
 * Paused, so play succeeds only after preparation finishes. play and pause switch between Paused
 * and Playing. stop releases the player, so the next stream builds a new one. Reaching the end of
 * a stream rewinds it, returns to Paused and emits playerStreamCompleted.
 */
package com.alrotro.instamusic.react.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class PlayerModule extends ReactContextBaseJavaModule implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Created on demand by getMediaPlayer and set back to null by stop. seek, getDuration and
     * getCurrentPosition read it directly, and anything they throw rejects their promise.
     */
    private MediaPlayer mMediaPlayer = null;
    private Status mStatus = Status.Stopped;
    /**
     * Promise of the stream call still waiting for preparation; at most one is held. It is settled
     * by onPrepared, by a newer stream call, by stop, or by the catch block below.
     */
    private Promise mPendingPromise = null;

    public PlayerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void stream(String url, Promise promise) {
        try {
            MediaPlayer player = this.getMediaPlayer();
            // A player that has been given a data source must be reset before setDataSource can be
            // called again. A Stopped player is either new or was replaced after stop released the
            // old one.
            if (this.mStatus != Status.Stopped) {
                player.reset();
            }

            if (this.mPendingPromise != null) {
                this.mPendingPromise.reject(new Exception("Setting a stream cancelled pending data source"));
                this.mPendingPromise = null;
            }

            // Status is set before prepareAsync, so a stop that arrives during preparation finds
            // Preparing and rejects the pending promise.
            this.mStatus = Status.Preparing;
            this.mPendingPromise = promise;
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Throwable throwable) {
            promise.reject(throwable);
            // The promise may already have been stored above before setDataSource threw, so the
            // field is cleared so that onPrepared, stream or stop do not settle it again.
            this.mPendingPromise = null;
        }
    }

    @ReactMethod
    public void play(Promise promise) {
        // Repeated play calls resolve without touching the player.
        if (this.mStatus == Status.Playing) {
            promise.resolve(null);
            return;
        }

        // Only Paused can start: Stopped has no source, and Preparing has not reached onPrepared
        // yet.
        if (this.mStatus != Status.Paused) {
            promise.reject(new Exception("Player cannot start playing because data source is not ready"));
            return;
        }

        try {
            this.mStatus = Status.Playing;
            this.getMediaPlayer().start();
            promise.resolve(null);
        } catch (Throwable throwable) {
            promise.reject(throwable);
        }
    }

    @ReactMethod
    public void pause(Promise promise) {
        // Pausing while not playing, including while Preparing, resolves as a no-op.
        if (this.mStatus != Status.Playing) {
            promise.resolve(null);
            return;
        }

        try {
            this.mStatus = Status.Paused;
            this.getMediaPlayer().pause();
            promise.resolve(null);
        } catch (Throwable throwable) {
            promise.reject(throwable);
        }
    }

    @ReactMethod
    public void stop(Promise promise) {
        if (this.mStatus == Status.Stopped) {
            promise.resolve(null);
            return;
        }

        // A stream still preparing has its promise rejected, so the JavaScript caller of stream
        // gets an answer.
        if (this.mStatus == Status.Preparing && this.mPendingPromise != null) {
            this.mPendingPromise.reject(new Exception("Stopping cancelled pending data source"));
            this.mPendingPromise = null;
        }

        try {
            this.mStatus = Status.Stopped;
            this.getMediaPlayer().reset();
            // A released player cannot be reused, so the field is cleared and the next stream
            // builds a fresh player through getMediaPlayer.
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
            promise.resolve(null);
        } catch (Throwable throwable) {
            promise.reject(throwable);
        }
    }

    @ReactMethod
    public void seek(int time, Promise promise) {
        try {
            // time goes straight to MediaPlayer.seekTo, which takes milliseconds.
            this.mMediaPlayer.seekTo(time);
            promise.resolve(null);
        } catch (Throwable throwable) {
            promise.reject(throwable);
        }
    }

    @ReactMethod
    public void getDuration(Promise promise) {
        try {
            promise.resolve(this.mMediaPlayer.getDuration());
        } catch (Throwable throwable) {
            promise.reject(throwable);
        }
    }

    @ReactMethod
    public void getCurrentPosition(Promise promise) {
        try {
            promise.resolve(this.mMediaPlayer.getCurrentPosition());
        } catch (Throwable throwable) {
            promise.reject(throwable);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Rewinding and marking Paused lets play restart the same stream from the start without
        // another stream call.
        this.mMediaPlayer.seekTo(0);
        this.mStatus = Status.Paused;
        this.emitEvent("playerStreamCompleted");
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.mPendingPromise != null) {
            // Resolving tells the stream caller the source is ready. Paused is then the state from
            // which play can start.
            this.mPendingPromise.resolve(null);
            this.mPendingPromise = null;
        }
        this.mStatus = Status.Paused;
    }

    @Override
    public String getName() {
        return "Player";
    }

    private void emitEvent(String eventName) {
        this.emitEvent(eventName, Arguments.createMap());
    }

    private void emitEvent(String eventName, WritableMap data) {
        ReactApplicationContext context = this.getReactApplicationContext();
        DeviceEventManagerModule.RCTDeviceEventEmitter jsModule = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        jsModule.emit(eventName, data);
    }

    /**
     * Registers this module for the prepared and completion callbacks, which drive the
     * Preparing-to-Paused and end-of-stream transitions.
     */
    private MediaPlayer getMediaPlayer() {
        if (this.mMediaPlayer == null) {
            this.mMediaPlayer = new MediaPlayer();
            this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mMediaPlayer.setOnPreparedListener(this);
            this.mMediaPlayer.setOnCompletionListener(this);
        }
        return this.mMediaPlayer;
    }

    /**
     * Stopped holds before any stream and after stop; Preparing waits for onPrepared; Paused means
     * the source is ready; Playing means start was called.
     */
    enum Status {
        Stopped,
        Preparing,
        Paused,
        Playing;
    }
}
