// Stand-in for Spotify's auth library AuthenticationRequest: builds the authorize URI from the request.
package com.spotify.sdk.android.authentication;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public class AuthenticationRequest {

    private final Uri mUri;

    private AuthenticationRequest(Uri uri) {
        this.mUri = uri;
    }

    public Uri toUri() {
        return this.mUri;
    }

    public static class Builder {

        private final String mClientId;
        private final AuthenticationResponse.Type mResponseType;
        private final String mRedirectUri;
        private String[] mScopes = new String[0];

        public Builder(String clientId, AuthenticationResponse.Type responseType, String redirectUri) {
            this.mClientId = clientId;
            this.mResponseType = responseType;
            this.mRedirectUri = redirectUri;
        }

        public Builder setScopes(String[] scopes) {
            this.mScopes = scopes;
            return this;
        }

        public AuthenticationRequest build() {
            return new AuthenticationRequest(Uri.parse("https://accounts.spotify.com/authorize").buildUpon()
                .appendQueryParameter("client_id", this.mClientId)
                .appendQueryParameter("response_type", this.mResponseType.name().toLowerCase(Locale.ROOT))
                .appendQueryParameter("redirect_uri", this.mRedirectUri)
                .appendQueryParameter("scope", TextUtils.join(" ", this.mScopes))
                .build());
        }
    }
}
