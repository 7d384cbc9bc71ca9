// Stand-in for React Native's ReactApplicationContext: the running JS component, its native modules by name,
// the JS modules that the JS side registers, and the current activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {

    private final Map<String, NativeModule> mNativeModules = new HashMap<>();
    private final Map<Class<?>, Object> mJSModules = new HashMap<>();
    private Activity mCurrentActivity = null;
    private String mJSModuleName = null;

    public ReactApplicationContext(Context context) {
        super(context);
    }

    public void addNativeModule(NativeModule module) {
        this.mNativeModules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String moduleName) {
        return this.mNativeModules.get(moduleName);
    }

    /**
     * JS modules here are plain Java objects in a map, so getJSModule gives null until one is
     * registered; React Native instead returns a proxy that calls into JS.
     */
    public <T> void registerJSModule(Class<T> moduleInterface, T module) {
        this.mJSModules.put(moduleInterface, module);
    }

    public <T> T getJSModule(Class<T> moduleInterface) {
        return moduleInterface.cast(this.mJSModules.get(moduleInterface));
    }

    public void runApplication(String jsModuleName) {
        this.mJSModuleName = jsModuleName;
    }

    public String getJSModuleName() {
        return this.mJSModuleName;
    }

    public void onHostResume(Activity activity) {
        this.mCurrentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return this.mCurrentActivity;
    }
}
