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

import app.R;
import app.events.model.MessageEvent;

import b.l.b.b.f.k.o_2;
import calendar.util.CalendarUtil;

import e.k.g_2;

import s.c.a.l_2;

/**
 * Dialog counterpart of BaseFragment with the same helpers, guarded by isActivityGone instead of
 * isFinishing.
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding, V extends BaseViewModel> extends e.m.d.b_2 {

    public T binding;
    public V viewModel;

    public View rootView;

    public BaseActivity parentActivity;
    public Handler handler;
    public ProgressDialog progressDialog;

    public void showToast(String text) {
        // Posted through the main-thread handler. Skipped when s1() is null, destroyed or
        // finishing.
        if (!isActivityGone()) {
            getMainHandler().post(() -> Toast.makeText(s1(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener yesListener) {
        if (!isActivityGone()) {
            getMainHandler().post(() -> CalendarUtil.showConfirmDialog(s1(), title, message, yesListener));
        }
    }

    public void showMessage(String title, String message) {
        if (!isActivityGone()) {
            getMainHandler().post(() -> CalendarUtil.showMessageDialog(s1(), title, message));
        }
    }

    /**
     * Only checks that s1() is non-null, so a finishing activity still gets the alert.
     */
    public void showAlert(String title, String message) {
        if (s1() != null) {
            o_2.E(s1(), title, message);
        }
    }

    /**
     * parentActivity stays null when the context is not a BaseActivity.
     */
    @Override public void T1(Context context) {
        super.T1(context);
        if (context instanceof BaseActivity) {
            this.parentActivity = (BaseActivity) context;
        }
    }

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract V createViewModel();

    /**
     * Injection runs before super.W1. viewModel is created here, fresh on every call.
     */
    @Override public void W1(Bundle savedInstanceState) {
        CalendarUtil.injectFragment(this);
        super.W1(savedInstanceState);
        viewModel = createViewModel();

        H2(false);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Inflated without attaching to container. The binding's root becomes both rootView and the
     * returned view.
     */
    @Override public View a2(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = g_2.c(inflater, getLayoutId(), container, false);
        rootView = binding.f;
        return rootView;
    }

    /**
     * throwable must not be null. Shows the cause message first, then its own message, then
     * R.string.error_occurred; empty messages count as missing.
     */
    public void showError(Throwable throwable) {

        throwable.printStackTrace();

        o_2.D(throwable);

        if (throwable.getCause() != null && !TextUtils.isEmpty(throwable.getCause().getMessage())) {

            String message = throwable.getCause().getMessage();
            if (!isActivityGone()) {
                getMainHandler().post(() -> Toast.makeText(s1(), message, Toast.LENGTH_LONG).show());
            }

        } else if (!TextUtils.isEmpty(throwable.getMessage())) {

            String message = throwable.getMessage();
            if (!isActivityGone()) {
                getMainHandler().post(() -> Toast.makeText(s1(), message, Toast.LENGTH_LONG).show());
            }

        } else {
            showToastResId(R.string.error_occurred);
        }
    }

    @Override
    public void c2() {
        super.c2();
    }

    public Handler getMainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Drops the parentActivity reference so it does not outlive the attachment.
     */
    @Override public void d2() {
        parentActivity = null;
        E = true;

        if (!l0 && !k0) {
            k0 = true;
        }
    }

    /**
     * Null-safe, and used by every posting helper before touching s1().
     */
    public boolean isActivityGone() {
        return s1() == null || s1().isDestroyed() || s1().isFinishing();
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
            getMainHandler().post(() -> CalendarUtil.showTwoButtonDialog(s1(), title, msg, yesStr, noStr, yesListener, null));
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
            getMainHandler().post(() -> Toast.makeText(s1(), resId, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Shows i0 when present, then registers. t2 reverses both steps.
     */
    @Override public void s2() {
        E = true;

        if (i0 != null) {
            j0 = false;
            i0.show();
        }

        if (!s.c.a.c.b().f(this)) {
            s.c.a.c.b().l(this);
        }
    }

    @Override public void t2() {
        if (s.c.a.c.b().f(this)) {
            s.c.a.c.b().n(this);
        }
        E = true;

        if (i0 != null) i0.hide();
    }

    /**
     * Needs binding from a2 and viewModel from W1. progressDialog exists only after this runs, so
     * an earlier showProgress does nothing.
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
