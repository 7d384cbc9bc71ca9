// Stand-in for Spotify's auth library AuthenticationClient: opens the authorize URI for a result
// and reads the redirect URI that comes back.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AuthenticationClient {

    /**
     * Starts a plain VIEW intent on the authorize URI; Spotify's library starts its own login
     * activity instead.
     */
    public static void openLoginActivity(Activity contextActivity, int requestCode, AuthenticationRequest request) {
        contextActivity.startActivityForResult(new Intent(Intent.ACTION_VIEW, request.toUri()), requestCode);
    }

    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        Uri redirect = intent != null ? intent.getData() : null;
        if (resultCode != Activity.RESULT_OK || redirect == null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.EMPTY, null);
        }
        String params = redirect.getEncodedFragment() != null ? redirect.getEncodedFragment() : redirect.getEncodedQuery();
        Uri answer = new Uri.Builder().encodedQuery(params).build();
        if (answer.getQueryParameter("error") != null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.ERROR, null);
        }
        String accessToken = answer.getQueryParameter("access_token");
        return new AuthenticationResponse(accessToken != null ? AuthenticationResponse.Type.TOKEN : AuthenticationResponse.Type.EMPTY, accessToken);
    }
}
