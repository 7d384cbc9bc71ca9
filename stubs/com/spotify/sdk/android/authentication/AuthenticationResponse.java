// Stand-in for Spotify's auth library AuthenticationResponse: the type of the login's answer and its token.
package com.spotify.sdk.android.authentication;

public class AuthenticationResponse {

    private final Type mType;
    private final String mAccessToken;

    AuthenticationResponse(Type type, String accessToken) {
        this.mType = type;
        this.mAccessToken = accessToken;
    }

    public Type getType() {
        return this.mType;
    }

    public String getAccessToken() {
        return this.mAccessToken;
    }

    public enum Type {
        TOKEN,
        ERROR,
        EMPTY
    }
}
