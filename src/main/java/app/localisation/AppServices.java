/*
 * Keeps app-wide singletons in static fields: localisation tables created on first request, a
 * shared Gson, and the sign-in manager that init builds from Google sign-in and Firebase
 * Authentication. A signed-in user is cached as JSON in the package-named shared preferences,
 * together with a save timestamp. restoreUser serves that copy while it is under seven days old.
 * Otherwise it falls back, at most once a day, to the remembered Google account and the current
 * Firebase user. handleSignInResult finishes an interactive Google sign-in by passing the account
 * to the Firebase manager, whose callback restoreUser may have set. Before init, those methods
 * return false or, in restoreUser's fallback, report an empty error.
 */
package app.localisation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;

import app.auth.ActivityLoginListener;
import app.auth.AuthManager;
import app.auth.LoginCallback;
import app.auth.firebase.FirebaseAuthManager;
import app.sync.SyncObserver;
import timber.log.Timber;

/**
 * Static holder for lazily created localisations and the auth and sync helpers. iapManager is
 * not assigned here, authManager only by init; until they are, callers get false, null or an error.
 */
public class AppServices {

    /**
     * Cached instances: the getters below create some of them on first request, and a field
     * without a getter here stays null until something assigns it directly.
     */
    public static JxDataLocalisation jxDataLocalisation;
    public static YijiLocalisation yijiLocalisation;
    public static PengZuGanLocalisation pengZuGanLocalisation;
    public static PengZuZhiLocalisation pengZuZhiLocalisation;
    public static FiveElementsLocalisation fiveElementsLocalisation;
    public static FiveElementsPhraseLocalisation fiveElementsPhraseLocalisation;
    public static FetusGodLocalisation fetusGodLocalisation;
    public static ZodiacLocalisation zodiacLocalisation;
    public static HoroscopeLocalisation horoscopeLocalisation;
    public static SolarTermLocalisation solarTermLocalisation;
    public static Stars28Localisation stars28Localisation;
    public static CompassDirectionLocalisation compassDirectionLocalisation;
    public static TwelveGodsLocalisation twelveGodsLocalisation;
    public static ZhiShenLocalisation zhiShenLocalisation;
    public static EmptyLocalisation placeholderLocalisation;
    public static GodLocalisation godLocalisation;
    public static GongFangShouLocalisation gongFangShouLocalisation;
    public static XiuLocalisation xiuLocalisation;
    public static GanZhiLocalisation ganZhiLocalisation;
    public static GanLocalisation ganLocalisation;
    public static ZhiLocalisation zhiLocalisation;
    public static TitleAndDescriptionLocalisation titleAndDescriptionLocalisation;

    public static SyncObserver iapManager;
    public static AuthManager authManager;

    /**
     * Created on first use by saveUser or restoreUser, then reused for both writing and reading
     * the cached user.
     */
    public static com.google.gson.Gson gson;

    /**
     * True whenever Firebase has a current user, anonymous users included; the context argument is
     * not read.
     */
    public static boolean isSignedIn(Context context) {
        if (authManager != null) {
            // authManager must be a FirebaseAuthManager, or this cast throws ClassCastException.
            return ((FirebaseAuthManager) authManager).firebaseAuth.getCurrentUser() != null;
        } else {
            Timber.e("IapHelper is NULL. Please call init() in application.");
            return false;
        }
    }

    /**
     * Returns true for the Google sign-in request code whether sign-in succeeded or failed, and
     * false for any other code or before init has run.
     */
    public static boolean handleSignInResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (AppServices.authManager != null) {
            FirebaseAuthManager authManager = (FirebaseAuthManager) AppServices.authManager;
            boolean handled = false;
            // request code of the Google sign-in intent
            if (requestCode == 9001) {
                Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult with ApiException.class throws that exception when the sign-in
                    // task failed, so only a successful account reaches firebaseAuthWithGoogle and
                    // a failure lands in the catch.
                    authManager.firebaseAuthWithGoogle(signInTask.getResult(ApiException.class));
                } catch (ApiException apiException) {
                    Timber.e("Google sign in failed: " + apiException);
                    // Failures go to whatever callback the manager currently holds, such as the
                    // listener restoreUser installs; with none set, the error is only logged.
                    LoginCallback loginCallback = authManager.callback;
                    if (loginCallback != null)
                        loginCallback.onError(apiException.getMessage());
                }
                handled = true;
            }
            return handled;
        } else {
            return false;
        }
    }

    /**
     * Stores the user as JSON and stamps the save time, both of which restoreUser reads to decide
     * freshness; commit writes synchronously, so both values are stored before this returns.
     */
    public static void saveUser(Context context, YunoUser user) {
        if (gson == null)
            gson = new com.google.gson.Gson();

        String saveData = gson.toJson(user);
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("BDlxhVXUHiOBbIHU", saveData).commit();
        saveLong(context, "iSNMSdzuSvucfCcJ", System.currentTimeMillis());
    }

    /**
     * Writes to the same package-named preferences file that saveUser, restoreUser and
     * removePreference use.
     */
    public static void saveLong(Context context, String key, long value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putLong(key, value).commit();
    }

    /**
     * Answers through callback in up to two steps: a fresh cached copy, else a fallback sign-in
     * check limited to once per day; within a day of the last fallback and with no fresh cache, it
     * returns without calling callback at all.
     */
    public static void restoreUser(Activity activity, LoginCallback callback) {
        long lastSave = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getLong("iSNMSdzuSvucfCcJ", 0);
        // 604800000 ms is seven days. With no stamp lastSave is 0, so the difference is the whole
        // epoch time and a fetch is forced; a save three days ago gives 259200000, under the
        // limit, so the cache is read.
        boolean fetchNew = (System.currentTimeMillis() - lastSave > 604800000);
        YunoUser user = null;
        if (!fetchNew) {
            String saveData = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                    .getString("BDlxhVXUHiOBbIHU", "");
            // An empty or absent saved value leaves user null and falls through to the fallback.
            if (!TextUtils.isEmpty(saveData)) {
                if (gson == null)
                    gson = new com.google.gson.Gson();
                user = gson.fromJson(saveData, YunoUser.class);
            }
        }
        if (user != null) {
            callback.onLogin(user);
        } else {
            // A second stamp, separate from the save time, limits the fallback to once per
            // 86400000 ms, one day; it reads 0 when never set, so the first attempt always runs.
            lastSave = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                    .getLong("GsopvKaOIJFRctZU", 0);
            if (System.currentTimeMillis() - lastSave > 86400000) {
                // Returns before the stamp is written, so a call made after init can try again at
                // once.
                if (authManager == null) {
                    Timber.e("IapHelper is NULL. Please call init() in application.");
                    callback.onError("");
                    return;
                }

                // Stamped before the attempt, so a failed or still pending attempt counts toward
                // the one-day limit.
                saveLong(activity, "GsopvKaOIJFRctZU", System.currentTimeMillis());
                ActivityLoginListener loginListener = new ActivityLoginListener(activity, callback);
                FirebaseAuthManager firebaseAuthManager = (FirebaseAuthManager) authManager;
                // With the listener installed as the manager's callback, a later result handled by
                // handleSignInResult goes to this listener too.
                firebaseAuthManager.callback = loginListener;
                GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(activity);
                // A remembered Google account and a non-anonymous Firebase user must both be
                // present; the account's ID token is passed along with the converted user.
                if (lastAccount != null) {
                    FirebaseUser firebaseUser = firebaseAuthManager.firebaseAuth.getCurrentUser();
                    if (firebaseUser != null && !firebaseUser.isAnonymous()) {
                        loginListener.onLogin(FirebaseAuthManager.toYunoUser(firebaseAuthManager.firebaseAuth.getCurrentUser(), lastAccount.getIdToken()));
                        return;
                    }
                }
                // Any other case ends in an empty error on the listener's delegate, if it has one.
                LoginCallback wrappedCallback = loginListener.delegate;
                if (wrappedCallback != null)
                    wrappedCallback.onError("");
            }
        }
    }

    /**
     * Sets up the auth manager (sign-in): Google sign-in asking for the email and an ID
     * token for Firebase, and Firebase Authentication; the application calls it once.
     */
    public static void init(Context context) {
        // Each call builds a fresh manager and replaces authManager, so a callback set on the
        // previous manager is dropped.
        FirebaseAuthManager firebaseAuthManager = new FirebaseAuthManager();
        firebaseAuthManager.firebaseAuth = FirebaseAuth.getInstance();
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        firebaseAuthManager.signInClient = GoogleSignIn.getClient(context, options);
        authManager = firebaseAuthManager;
    }

    /**
     * Deletes one key from the shared package-named preferences, synchronously through commit.
     */
    public static void removePreference(Context context, String key) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().remove(key).commit();
    }

    /**
     * Each getter creates its instance on the first call and returns that same one afterwards; the
     * table data itself loads only on the first lookup.
     */
    public static CompassDirectionLocalisation getCompassDirectionLocalisation() {
        if (compassDirectionLocalisation == null)
            compassDirectionLocalisation = new CompassDirectionLocalisation();
        return compassDirectionLocalisation;
    }

    public static GanZhiLocalisation getGanZhiLocalisation() {
        if (ganZhiLocalisation == null)
            ganZhiLocalisation = new GanZhiLocalisation();
        return ganZhiLocalisation;
    }

    public static GodLocalisation getGodLocalisation() {
        if (godLocalisation == null)
            godLocalisation = new GodLocalisation(0);
        return godLocalisation;
    }

    /**
     * Returns null, after logging, while iapManager is unset, so callers must check the result.
     */
    public static SyncObserver getIapManager() {
        if (iapManager == null) {
            Timber.e("IapHelper is NULL. Please call init() in application.");
        }
        return iapManager;
    }

    public static JxDataLocalisation getJxDataLocalisation() {
        if (jxDataLocalisation == null)
            jxDataLocalisation = new JxDataLocalisation();
        return jxDataLocalisation;
    }

    public static PengZuGanLocalisation getPengZuGanLocalisation() {
        if (pengZuGanLocalisation == null)
            pengZuGanLocalisation = new PengZuGanLocalisation();
        return pengZuGanLocalisation;
    }

    public static PengZuZhiLocalisation getPengZuZhiLocalisation() {
        if (pengZuZhiLocalisation == null)
            pengZuZhiLocalisation = new PengZuZhiLocalisation();
        return pengZuZhiLocalisation;
    }

    public static TitleAndDescriptionLocalisation getTitleAndDescriptionLocalisation() {
        if (titleAndDescriptionLocalisation == null)
            titleAndDescriptionLocalisation = new TitleAndDescriptionLocalisation();
        return titleAndDescriptionLocalisation;
    }

    public static YijiLocalisation getYijiLocalisation() {
        if (yijiLocalisation == null)
            yijiLocalisation = new YijiLocalisation();
        return yijiLocalisation;
    }

    public static ZhiLocalisation getZhiLocalisation() {
        if (zhiLocalisation == null)
            zhiLocalisation = new ZhiLocalisation();
        return zhiLocalisation;
    }

    public static ZodiacLocalisation getZodiacLocalisation() {
        if (zodiacLocalisation == null)
            zodiacLocalisation = new ZodiacLocalisation();
        return zodiacLocalisation;
    }
}
