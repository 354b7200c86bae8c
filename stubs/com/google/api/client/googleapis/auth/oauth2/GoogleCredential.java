package com.google.api.client.googleapis.auth.oauth2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Google's OAuth 2.0 service-account credential (google-api-client): the token host
 * cannot be reached here, so refreshToken issues a local token instead of asking it. Only the
 * members the app calls are here.
 */
public class GoogleCredential {

    private final byte[] credentials;
    private final List<String> scopes;
    private String accessToken;

    private GoogleCredential(byte[] credentials, Collection<String> scopes) {
        this.credentials = credentials;
        this.scopes = new ArrayList<>(scopes);
    }

    /** Reads the service-account credentials from the stream (kept as given, not parsed). */
    public static GoogleCredential fromStream(InputStream credentialStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = credentialStream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new GoogleCredential(out.toByteArray(), new ArrayList<>());
    }

    public GoogleCredential createScoped(Collection<String> scopes) {
        return new GoogleCredential(credentials, scopes);
    }

    /** Issues a new local access token. */
    public boolean refreshToken() throws IOException {
        accessToken = UUID.randomUUID().toString();
        return true;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
