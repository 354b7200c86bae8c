/*
 * Lists the feedback calls a screen offers: toasts, message, confirm and two-button dialogs,
 * alerts, error display, a progress indicator and opening a link.
 */
package app.ui.base;

import android.content.DialogInterface;

public interface BaseView {

  void showToast(String text);

  void showConfirmDialog(String title, String message, DialogInterface.OnClickListener yesListener);

  void showMessage(String title, String message);

  void showAlert(String title, String message);

  void dismissProgress();

  void showError(Throwable throwable);

  /**
   * noText labels the second button, which noListener answers.
   */
  void showDialog(String title,
                  String msg,
                  String yesStr,
                  String noText,
                  DialogInterface.OnClickListener yesListener,
                  DialogInterface.OnClickListener noListener);

  void showProgress();

  void openUrl(String url);

  void showToastResId(int resId);
}
