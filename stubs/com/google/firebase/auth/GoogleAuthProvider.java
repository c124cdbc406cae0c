// Stand-in for Firebase Authentication (not served here): credentials from a Google ID token.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /**
     * An ID token is a JWT: its claims give the Google account id ("sub"), e-mail and name. A token
     * that can't be read as one stands for its account by itself.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        String token = idToken != null ? idToken : accessToken;
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("An ID token or an access token is needed.");
        }
        JsonObject claims = readClaims(idToken);
        String sub = claim(claims, "sub");
        return new AuthCredential("google.com", sub != null ? sub : token, claim(claims, "email"),
                claim(claims, "name"));
    }

    private static JsonObject readClaims(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JsonElement claims = new JsonParser().parse(new String(json, Charset.forName("UTF-8")));
            return claims.isJsonObject() ? claims.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String claim(JsonObject claims, String name) {
        JsonElement value = claims == null ? null : claims.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
