// Stand-in for React Native's ReactContextBaseJavaModule: a native module that keeps its React context.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.mReactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return this.mReactContext;
    }
}
