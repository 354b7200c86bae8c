package app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.R;
import app.events.model.MessageEvent;

import b.l.b.b.f.k.o_2;
import calendar.util.CalendarUtil;

import e.k.g_2;

import s.c.a.l_2;

/**
 * Base fragment that inflates a binding, creates a view model of type V and posts user feedback on
 * the main thread.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

  public T binding;
  public V viewModel;

  public View rootView;

  public BaseActivity parentActivity;
  public Handler handler;

  public ProgressDialog progressDialog;

  public BaseFragment() {
  }

  /**
   * Skipped when s1() is null, destroyed or finishing. Otherwise it is posted, so it can be called
   * off the main thread.
   */
  public void showToast(String text) {
    if (!isActivityGone()) {
      getUiHandler().post(() -> Toast.makeText(s1(), text, Toast.LENGTH_SHORT).show());
    }
  }

  /**
   * Show a confirm dialog for Yes and no button click
   *
   * @param title dialog titile
   * @param message dialog message
   * @param yesListener yes button listener
   */
  public void showConfirmDialog(
          String title,
          final String message,
          final DialogInterface.OnClickListener yesListener) {
    if (!isActivityGone()) {
      getUiHandler().post(() -> CalendarUtil.showConfirmDialog(s1(), title, message, yesListener));
    }
  }

  /**
   * show a message dialog with dialog title and dismiss button
   *
   * @param title dialog title
   * @param message dialog message
   */
  public void showMessage(String title, final String message) {
    if (!isActivityGone()) {
      getUiHandler().post(() -> CalendarUtil.showMessageDialog(s1(), title, message));
    }
  }

  /**
   * Unlike the posting helpers, this only requires s1() to be non-null and runs on the caller's
   * thread.
   */
  public void showAlert(String title, String message) {
    if (s1() != null) {
      o_2.E(s1(), title, message);
    }
  }

  /**
   * Keeps the host only when it is a BaseActivity; otherwise parentActivity stays null.
   */
  @Override
  public void T1(Context context) {
    super.T1(context);
    if (context instanceof BaseActivity) {
      this.parentActivity = (BaseActivity) context;
    }
  }

  public abstract V createViewModel();

  /** @return layout resource id */
  public abstract int getLayoutId();

  public abstract int getBindingVariable();

  /**
   * Lazily created on the main looper, so posted runnables run on the UI thread.
   */
  public Handler getUiHandler() {
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper());
    }
    return handler;
  }

  /**
   * Injection precedes super.W1. A new view model is created each time this runs.
   */
  @Override
  public void W1(final Bundle savedInstanceState) {
    CalendarUtil.injectFragment(this);
    super.W1(savedInstanceState);
    viewModel = createViewModel();

    H2(false);
  }

  /**
   * Null-safe check made before any UI work. s1() is evaluated up to three times.
   */
  public boolean isActivityGone() {
    return s1() == null || s1().isDestroyed() || s1().isFinishing();
  }

  public void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
  }

  @Override
  public View a2(
      final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    // Inflated with attach set to false. binding.f is returned as the fragment view.
    binding = g_2.c(inflater, getLayoutId(), container, false);
    binding.H(this);
    rootView = binding.f;
    return rootView;
  }

  /**
   * throwable must not be null. Shows the cause message, else its own message, else
   * R.string.error_occurred; empty strings are treated as absent.
   */
  public void showError(Throwable throwable) {

    throwable.printStackTrace();

    o_2.D(throwable);

    if (throwable.getCause() != null && !TextUtils.isEmpty(throwable.getCause().getMessage())) {

      String message = throwable.getCause().getMessage();
      if (!isActivityGone()) {
        getUiHandler().post(() -> Toast.makeText(s1(), message, Toast.LENGTH_LONG).show());
      }

    } else if (!TextUtils.isEmpty(throwable.getMessage())) {

      String message = throwable.getMessage();
      if (!isActivityGone()) {
        getUiHandler().post(() -> Toast.makeText(s1(), message, Toast.LENGTH_LONG).show());
      }

    } else {

      showToastResId(R.string.error_occurred);
    }
  }

  @Override
  public void c2() {
    E = true;
  }

  @Override
  public void d2() {
    E = true;
  }

  /**
   * @param title dialog title
   * @param msg dialog msg
   * @param yesStr yes button text
   * @param noStr no button text
   * @param yesListener listener for yes button click
   * @param noListener listener for no button click
   */
  public void showDialog(
      String title,
      String msg,
      String yesStr,
      String noStr,
      DialogInterface.OnClickListener yesListener,
      DialogInterface.OnClickListener noListener) {

    if (!isActivityGone()) {
      getUiHandler().post(() -> CalendarUtil.showTwoButtonDialog(s1(), title, msg, yesStr, noStr, yesListener, null));
    }
  }

  public void showProgress() {
    if (progressDialog != null && !isActivityGone()) {
      if (!progressDialog.isShowing()) progressDialog.show();
    }
  }

  public void openUrl(String url) {
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
      url = "http://".concat(url);
    }

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    P2(intent);
  }

  @l_2
  public void onEvent(MessageEvent event) {
    createViewModel().reload();
  }

  public void showToastResId(final int resId) {
    if (!isActivityGone()) {
      getUiHandler().post(() -> Toast.makeText(s1(), resId, Toast.LENGTH_SHORT).show());
    }
  }

  /**
   * Mirrors t2: l(this) runs only while f(this) is false, and n(this) only while it is true.
   */
  @Override
  public void s2() {
    E = true;
    if (!s.c.a.c.b().f(this)) {
      s.c.a.c.b().l(this);
    }
  }

  @Override
  public void t2() {
    if (s.c.a.c.b().f(this)) {
      s.c.a.c.b().n(this);
    }
    E = true;
  }

  /**
   * Requires binding from a2 and viewModel from W1. Until this runs progressDialog is null, and
   * showProgress is a no-op.
   */
  @Override
  public void u2(View view, Bundle savedInstanceState) {
    binding.I(getBindingVariable(), viewModel);
    binding.s();

    progressDialog = new ProgressDialog(s1());
    progressDialog.setTitle(R.string.loading);
    progressDialog.setMessage(H1(R.string.please_wait));
  }
}
