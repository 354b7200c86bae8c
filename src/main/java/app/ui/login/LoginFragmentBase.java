/*
 * Declares an empty class with no members in the login package.
 */
package app.ui.login;

public class LoginFragmentBase {
}
