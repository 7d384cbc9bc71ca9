// Stand-in for React Native's ReactActivity: starts the main JS component and makes itself the context's current activity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends Activity {

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getReactContext().runApplication(this.getMainComponentName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getReactContext().onHostResume(this);
    }

    private ReactApplicationContext getReactContext() {
        return ((ReactApplication) this.getApplication()).getReactNativeHost().getCurrentReactContext();
    }
}
