/*
 * Application object that React Native asks for its host. The host's package list holds just
 * InstaMusicPackage, so the Player and Spotify modules that package creates are the native modules
 * JS can reach.
 */
package com.alrotro.instamusic;

import android.app.Application;

import com.alrotro.instamusic.react.InstaMusicPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // A module must appear in a package listed here to exist in the context; the list has
            // exactly one package.
            return Arrays.<ReactPackage>asList(new InstaMusicPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return this.mReactNativeHost;
    }
}
