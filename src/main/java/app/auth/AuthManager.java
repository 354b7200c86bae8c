/*
 * Declares no methods; FirebaseAuthManager implements it, so it serves only as a common type.
 */
package app.auth;

public interface AuthManager {

}
