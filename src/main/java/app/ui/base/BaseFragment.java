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

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import app.events.model.MessageEvent;

import b.l.b.b.f.k.o_2;
import calendar.util.CalendarUtil;

import dagger.android.support.AndroidSupportInjection;

import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
   * Skipped when getActivity() is null, destroyed or finishing. Otherwise it is posted, so it can be called
   * off the main thread.
   */
  public void showToast(String text) {
    if (!isActivityGone()) {
      getUiHandler().post(() -> Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show());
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
      getUiHandler().post(() -> CalendarUtil.showConfirmDialog(getActivity(), title, message, yesListener));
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
      getUiHandler().post(() -> CalendarUtil.showMessageDialog(getActivity(), title, message));
    }
  }

  /**
   * Unlike the posting helpers, this only requires getActivity() to be non-null and runs on the caller's
   * thread.
   */
  public void showAlert(String title, String message) {
    if (getActivity() != null) {
      o_2.E(getActivity(), title, message);
    }
  }

  /**
   * Keeps the host only when it is a BaseActivity; otherwise parentActivity stays null.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BaseActivity) {
      this.parentActivity = (BaseActivity) context;
    }
  }

  public abstract V getViewModel();

  /** @return layout resource id */
  public abstract int getLayoutResId();

  public int getBindingVariable() {
    return BR.viewModel;
  }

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
   * Injection precedes super.onCreate. A new view model is created each time this runs.
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    viewModel = getViewModel();

    setHasOptionsMenu(false);
  }

  /**
   * Null-safe check made before any UI work. getActivity() is evaluated up to three times.
   */
  public boolean isActivityGone() {
    return getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
  }

  public void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    // Inflated with attach set to false. The binding's root is returned as the fragment view.
    binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
    binding.setLifecycleOwner(this);
    rootView = binding.getRoot();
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
        getUiHandler().post(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show());
      }

    } else if (!TextUtils.isEmpty(throwable.getMessage())) {

      String message = throwable.getMessage();
      if (!isActivityGone()) {
        getUiHandler().post(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show());
      }

    } else {

      showToastResId(R.string.error_occurred);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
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
      getUiHandler().post(() -> CalendarUtil.showTwoButtonDialog(getActivity(), title, msg, yesStr, noStr, yesListener, noListener));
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
    startActivity(intent);
  }

  @Subscribe
  public void onEvent(MessageEvent event) {
    getViewModel().reload();
  }

  public void showToastResId(final int resId) {
    if (!isActivityGone()) {
      getUiHandler().post(() -> Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show());
    }
  }

  /**
   * Mirrors onStop: register runs only while not registered, unregister only while registered.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStop() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onStop();
  }

  /**
   * Requires binding from onCreateView and viewModel from onCreate. Until this runs progressDialog is null, and
   * showProgress is a no-op.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    binding.setVariable(getBindingVariable(), viewModel);
    binding.executePendingBindings();

    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setTitle(R.string.loading);
    progressDialog.setMessage(getString(R.string.please_wait));
  }

  // --- ads: the screen's own ad backend for its native ads, made on first use
  public app.ads.AdProvider nativeAdLoader;

  public app.ads.AdProvider getNativeAdLoader() {
    if (nativeAdLoader == null) {
      nativeAdLoader = o_2.q();
    }
    return nativeAdLoader;
  }

  // --- home: whether the screen shows no ads (ads are on only once AdConfig says YES)
  public boolean isAdFree() {
    return app.ads.AdConfig.state != app.ads.AdConfig.AdState.YES;
  }
}
