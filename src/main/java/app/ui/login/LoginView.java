/*
 * View contract with one call asking the screen to show a login prompt.
 */
package app.ui.login;

import app.ui.base.BaseView;

public interface LoginView extends BaseView {
    public void showLoginPrompt();
}
