// Stand-in for React Native's Promise: the JS side's promise that a native method settles.
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);

    void reject(Throwable throwable);

    void reject(Throwable throwable, WritableMap userInfo);
}
