/*
 * View contract for email sign-in: two progress calls, hiding progress, and per-field email and
 * password errors.
 */
package app.ui.emailsignin;

import app.ui.base.BaseView;

public interface EmailSignInView extends BaseView {
    void showProgress();

    void hideProgress();

    void showEmailError(String message);

    void showPasswordError(String message);

    void showProgress2();
}
