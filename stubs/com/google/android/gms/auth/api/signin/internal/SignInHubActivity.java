/*
 * Builds the account from a typed email and name instead of a Google account chooser; the same
 * email, ignoring case and surrounding spaces, always gives the same subject.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for Google's account chooser (Google sign-in is not rebuilt): the Google account is made
 * from the email and name entered here. Its ID token carries the account's subject, email and
 * name as unsigned claims for the server client id that asked. Back cancels the sign-in.
 */
public class SignInHubActivity extends Activity {

    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";

    public EditText emailInput;
    public EditText nameInput;
    public Button signInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in with Google");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        emailInput = new EditText(this);
        emailInput.setHint("Email");
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        nameInput = new EditText(this);
        nameInput.setHint("Name");
        signInButton = new Button(this);
        signInButton.setText("Sign in");
        signInButton.setOnClickListener(v -> signIn());
        layout.addView(emailInput);
        layout.addView(nameInput);
        layout.addView(signInButton);
        setContentView(layout);
        setResult(RESULT_CANCELED, GoogleSignIn.cancelled());
    }

    private void signIn() {
        String email = emailInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        if (TextUtils.isEmpty(email) || !email.contains("@")) {
            emailInput.setError("Enter an email");
            return;
        }
        String name = nameInput.getText().toString().trim();
        UUID uuid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8));
        String subject = Long.toUnsignedString(uuid.getMostSignificantBits());
        boolean withEmail = getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false);
        String serverClientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
        String idToken = null;
        if (serverClientId != null) {
            try {
                JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", serverClientId)
                        .put("sub", subject).put("name", name);
                if (withEmail) {
                    claims.put("email", email);
                }
                // Unlike Google's RS256-signed ID tokens, this token is unsigned, with alg none
                // and an empty signature part, and it has no exp or iat claim.
                idToken = encode("{\"alg\":\"none\"}") + "." + encode(claims.toString()) + ".";
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        setResult(RESULT_OK, GoogleSignIn.signedIn(this, subject, idToken, withEmail ? email : null, name));
        finish();
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
