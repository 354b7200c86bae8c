package app.shared.utils.crypto;

/**
 * Credentials helper for CalendarRepository's raw credentials resources.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    /**
     * Credentials are not decoded in this build: the data is handed on unchanged, and the OAuth
     * stand-in (GoogleCredential in stubs/) accepts what it is given.
     */
    public static String decrypt(String password, String data) {
        return data;
    }
}
