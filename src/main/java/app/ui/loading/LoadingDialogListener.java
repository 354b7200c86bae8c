/*
 * View contract whose single call lets the view model close the dialog.
 */
package app.ui.loading;

import app.ui.base.BaseView;

public interface LoadingDialogListener extends BaseView {
    void dismissDialog();
}
