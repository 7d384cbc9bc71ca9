/*
 * Lets JavaScript sign in to Spotify as the Spotify module and get an access token through a
 * promise. login packs the client id and redirect URI with a success callback. obtainAccessToken
 * checks that the current activity is MainActivity, registers a one-shot result listener on it
 * under a random request code, and opens the Spotify SDK login activity with that code. When
 * MainActivity receives the result, a TOKEN response resolves the promise with the token, and any
 * other response rejects it with reason auth-rejected.
 */
package com.alrotro.instamusic.react.spotify;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.alrotro.instamusic.MainActivity;
import com.spotify.sdk.android.authentication.AuthenticationClient;
import com.spotify.sdk.android.authentication.AuthenticationRequest;
import com.spotify.sdk.android.authentication.AuthenticationResponse;

public class SpotifyModule extends ReactContextBaseJavaModule {

    public SpotifyModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Spotify";
    }

    @ReactMethod
    public void login(String clientId, String redirectUri, final Promise promise) {
        AuthCredentials credentials = new AuthCredentials(clientId, redirectUri);
        AccessTokenListener listener = new AccessTokenListener() {
            @Override
            public void onSuccess(String accessToken) {
                promise.resolve(accessToken);
            }
        };

        this.obtainAccessToken(credentials, promise, listener);
    }

    private void obtainAccessToken(AuthCredentials credentials, final Promise promise, final AccessTokenListener listener) {
        Activity activity = this.getReactApplicationContext().getCurrentActivity();
        // Results reach this module only through MainActivity's listener registry. Any other
        // activity, or a null one (instanceof is false for null), is rejected.
        if (!(activity instanceof MainActivity)) {
            promise.reject(new Exception("Cannot login to Spotify outside of MainActivity"));
            return;
        }

        // Math.random() lies in [0, 1), so the code is an int from 0 to 9998; for example 0.5
        // gives 4999. The same value keys the listener and is passed to the login activity, so the
        // result finds its listener.
        final int REQUEST_ID = (int)(Math.random()*9999);
        // The TOKEN response type asks for an access token directly, and the scopes are the
        // permissions requested for it.
        final AuthenticationRequest request = new AuthenticationRequest.Builder(credentials.clientId, AuthenticationResponse.Type.TOKEN, credentials.redirectUri)
            .setScopes(new String[]{"playlist-modify-public", "user-top-read", "user-read-recently-played"})
            .build();

        MainActivity mainActivity = (MainActivity)activity;
        // The listener is registered before the login activity opens, so it is in place when
        // onActivityResult arrives.
        mainActivity.addResultListener(REQUEST_ID, new MainActivity.ResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                AuthenticationResponse response = AuthenticationClient.getResponse(resultCode, data);
                // Any type other than TOKEN, such as an error or empty response, falls to the
                // default branch.
                switch (response.getType()) {
                    case TOKEN:
                        listener.onSuccess(response.getAccessToken());
                        break;
                    default:
                        WritableMap userInfo = Arguments.createMap();
                        userInfo.putString("reason", "auth-rejected");
                        promise.reject(new Exception("User rejected Spotify login"), userInfo);
                        break;
                }
            }
        });

        AuthenticationClient.openLoginActivity(activity, REQUEST_ID, request);
    }

    private void handleError(Error error, Promise promise) {
        WritableMap userInfo = Arguments.createMap();
        // The reason key lets JavaScript tell internal failures apart from auth-rejected ones.
        userInfo.putString("reason", "internal");
        promise.reject(new Exception("Spotify internal error"), userInfo);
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
     * Called only for a TOKEN response, with its token string.
     */
    private interface AccessTokenListener {
        void onSuccess(String accessToken);
    }

    /**
     * Holds the two login parameters that are passed to the request builder.
     */
    private class AuthCredentials {
        public String clientId;
        public String redirectUri;

        public AuthCredentials(String clientId, String redirectUri) {
            this.clientId = clientId;
            this.redirectUri = redirectUri;
        }
    }
}
