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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import app.events.model.MessageEvent;

import b.l.b.b.f.k.o_2;
import calendar.util.CalendarUtil;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Dialog counterpart of BaseFragment with the same helpers, guarded by isActivityGone instead of
 * isFinishing.
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding, V extends BaseViewModel> extends DialogFragment {

    public T binding;
    public V viewModel;

    public View rootView;

    public BaseActivity parentActivity;
    public Handler handler;
    public ProgressDialog progressDialog;

    public void showToast(String text) {
        // Posted through the main-thread handler. Skipped when getActivity() is null, destroyed or
        // finishing.
        if (!isActivityGone()) {
            getMainHandler().post(() -> Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener yesListener) {
        if (!isActivityGone()) {
            getMainHandler().post(() -> CalendarUtil.showConfirmDialog(getActivity(), title, message, yesListener));
        }
    }

    public void showMessage(String title, String message) {
        if (!isActivityGone()) {
            getMainHandler().post(() -> CalendarUtil.showMessageDialog(getActivity(), title, message));
        }
    }

    /**
     * Only checks that getActivity() is non-null, so a finishing activity still gets the alert.
     */
    public void showAlert(String title, String message) {
        if (getActivity() != null) {
            o_2.E(getActivity(), title, message);
        }
    }

    /**
     * parentActivity stays null when the context is not a BaseActivity.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.parentActivity = (BaseActivity) context;
        }
    }

    public abstract int getLayoutResId();

    public int getBindingVariable() {
        return BR.viewModel;
    }

    public abstract V getViewModel();

    /**
     * Injection runs before super.onCreate. viewModel is created here, fresh on every call.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewModel = getViewModel();

        setHasOptionsMenu(false);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Inflated without attaching to container. The binding's root becomes both rootView and the
     * returned view.
     */
    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        rootView = binding.getRoot();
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
                getMainHandler().post(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show());
            }

        } else if (!TextUtils.isEmpty(throwable.getMessage())) {

            String message = throwable.getMessage();
            if (!isActivityGone()) {
                getMainHandler().post(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show());
            }

        } else {
            showToastResId(R.string.error_occurred);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    @Override public void onDetach() {
        parentActivity = null;
        super.onDetach();
    }

    /**
     * Null-safe, and used by every posting helper before touching getActivity().
     */
    public boolean isActivityGone() {
        return getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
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
            getMainHandler().post(() -> CalendarUtil.showTwoButtonDialog(getActivity(), title, msg, yesStr, noStr, yesListener, noListener));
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
            getMainHandler().post(() -> Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Shows the dialog when present, then registers. onStop reverses both steps.
     */
    @Override public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Needs binding from onCreateView and viewModel from onCreate. progressDialog exists only after this runs, so
     * an earlier showProgress does nothing.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.loading);
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    // --- home: the day-details dialog

    /** The screen's ad backend that fills the dialog's banner slot, made on first use. */
    public app.ads.AdProvider bannerHelper;

    public app.ads.AdProvider getBannerHelper() {
        if (bannerHelper == null) {
            bannerHelper = b.l.b.b.f.k.o_2.q();
        }
        return bannerHelper;
    }

    /** The view is gone (not yet made, or destroyed). */
    public boolean isViewDestroyed() {
        return getView() == null;
    }

    // --- notif: the push-message dialog builds its view model with the screens' viewModelFactory

    /** Set by the injection in onCreate. */
    @javax.inject.Inject
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;
}
