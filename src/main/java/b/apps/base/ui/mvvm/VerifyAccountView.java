package b.apps.base.ui.mvvm;

import app.ui.base.BaseView;

/**
 * The account verification screen as its presenter sees it.
 */
public interface VerifyAccountView extends BaseView {
}
