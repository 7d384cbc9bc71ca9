/*
 * Package that hands React Native the app's two native modules, Player and Spotify, each built
 * with the context that the host passes in.
 */
package com.alrotro.instamusic.react;

import com.alrotro.instamusic.react.player.PlayerModule;
import com.alrotro.instamusic.react.spotify.SpotifyModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

public class InstaMusicPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Tests and JS look these up by the names Player and Spotify, so each module's getName
        // value must stay as it is.
        return Arrays.<NativeModule>asList(new PlayerModule(reactContext), new SpotifyModule(reactContext));
    }
}
