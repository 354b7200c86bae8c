/*
 * Reads the ID token's claims without checking signature, issuer, audience or expiry, as
 * Firebase's server would, and every task returned is already complete.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication (not served). Nobody is signed in until a Google credential
 * is given: its ID token's claims (subject, email, name) make the signed-in user, who stays until
 * signOut. The user is kept in the process.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in with a Google credential; a token without readable claims fails the task. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof GoogleAuthCredential)) {
            return Tasks.forException(new FirebaseException("Unsupported credential: " + credential.getProvider()));
        }
        String idToken = ((GoogleAuthCredential) credential).idToken;
        JSONObject claims;
        try {
            String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
            if (parts.length < 2) {
                throw new JSONException("no claims");
            }
            claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
        } catch (JSONException | IllegalArgumentException e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        String subject = claims.optString("sub");
        if (subject.isEmpty()) {
            return Tasks.forException(new FirebaseException("The supplied auth credential has no subject."));
        }
        // The uid is a name-based UUID of "google.com/" plus the subject with its dashes removed,
        // giving 32 hex digits, so the same subject always gets the same uid.
        String uid = UUID.nameUUIDFromBytes(("google.com/" + subject).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String picture = claims.optString("picture");
        User user = new User(uid, claims.optString("name", null), claims.optString("email", null),
                picture.isEmpty() ? null : Uri.parse(picture));
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(() -> user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static final class User extends FirebaseUser {
        private final String uid;
        private final String displayName;
        private final String email;
        private final Uri photoUrl;

        User(String uid, String displayName, String email, Uri photoUrl) {
            this.uid = uid;
            this.displayName = displayName;
            this.email = email;
            this.photoUrl = photoUrl;
        }

        @Override public String getUid() { return uid; }
        @Override public String getDisplayName() { return displayName; }
        @Override public String getEmail() { return email; }
        @Override public Uri getPhotoUrl() { return photoUrl; }
        @Override public boolean isAnonymous() { return false; }
    }
}
