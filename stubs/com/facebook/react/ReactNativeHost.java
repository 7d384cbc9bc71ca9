// Stand-in for React Native's ReactNativeHost: makes the React context once, holding the modules of its packages.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public abstract class ReactNativeHost {

    private final Application mApplication;
    private ReactApplicationContext mReactContext = null;

    protected ReactNativeHost(Application application) {
        this.mApplication = application;
    }

    protected abstract List<ReactPackage> getPackages();

    /**
     * Here the first call builds the context synchronously; React Native's instance manager builds
     * it in the background and returns null before then.
     */
    public ReactApplicationContext getCurrentReactContext() {
        if (this.mReactContext == null) {
            this.mReactContext = new ReactApplicationContext(this.mApplication);
            for (ReactPackage reactPackage : this.getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(this.mReactContext)) {
                    this.mReactContext.addNativeModule(module);
                }
            }
        }
        return this.mReactContext;
    }
}
