package com.alrotro.instamusic;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import java.util.function.Consumer;

/** The JS side's promise: records how a native method settled it. */
public class JsPromise implements Promise {

    /**
     * Stays "pending" until a native method settles the promise; toString reports the last
     * settlement.
     */
    private String mResult = "pending";
    /**
     * Public so tests can check the class of the exception.
     */
    public Throwable mError = null;

    /** Calls a module's method as JS does, with a new promise. */
    public static JsPromise call(Consumer<Promise> method) {
        JsPromise promise = new JsPromise();
        method.accept(promise);
        return promise;
    }

    @Override
    public void resolve(Object value) {
        this.mResult = "resolved " + value;
    }

    @Override
    public void reject(Throwable throwable) {
        // Passes null userInfo, so the result text ends in " null".
        this.reject(throwable, null);
    }

    @Override
    public void reject(Throwable throwable, WritableMap userInfo) {
        this.mError = throwable;
        this.mResult = "rejected \"" + throwable.getMessage() + "\" " + userInfo;
    }

    @Override
    public String toString() {
        return this.mResult;
    }
}
