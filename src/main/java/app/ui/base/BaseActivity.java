package app.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import com.velrobex.auth.YunoUser;
import app.auth.LoginCallback;
import app.events.model.MessageEvent;
import app.localisation.AppServices;

import b.l.b.b.f.k.o_2;

import calendar.util.CalendarUtil;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base screen that wires injection, data binding and a view model of type V into the activity.
 * Subclasses supply the layout, the binding variable id and the view model.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

  /**
   * True only when onCreate received a non-null saved state, that is, when the activity is being
   * recreated.
   */
  public boolean hasSavedState;
  public V viewModel;

  public T viewDataBinding;

  public Context context;

  public Handler handler;

  public ProgressDialog progressDialog;

  public BaseActivity() {
    hasSavedState = false;
  }

  /**
   * Posts to the main-thread handler, so this can be called from any thread. The finishing check
   * is made when posting.
   */
  public void showToast(String text) {
    if (!isFinishing()) {
      getHandler().post(() -> makeToast(text));
    }
  }

  public void finishSafely() {
    if (!isFinishing()) {
      finish();
    }
  }

  /**
   * Show confirm dialog along with yes listener
   *
   * @param title dialog title
   * @param message dialog message
   * @param yesListener yes button listener
   */
  public void showConfirmDialog(
          final String title,
          final String message,
          final DialogInterface.OnClickListener yesListener) {
    if (!isFinishing()) {
      getHandler().post(() -> CalendarUtil.showConfirmDialog(BaseActivity.this, title, message, yesListener));
    }
  }

  /**
   * Created lazily on the main looper, so everything posted through it runs on the UI thread.
   */
  public Handler getHandler() {
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper());
    }
    return handler;
  }

  /**
   * Show basic message dialog with title and single button for dismiss
   *
   * @param title dialog title
   * @param message dialog message
   */
  public void showMessage(final String title, final String message) {
    if (!isFinishing()) {
      getHandler().post(() -> CalendarUtil.showMessageDialog(BaseActivity.this, title, message));
    }
  }

  /**
   * Shows the toast at once with no finishing check. Call it on the main thread, or use showToast
   * instead.
   */
  public void makeToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  public void showAlert(String title, String message) {
    o_2.E(this, title, message);
  }

  public void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * throwable must not be null. The cause's message wins over the throwable's own, and an empty
   * message counts as missing. Example: a RuntimeException wrapping an exception with message
   * "timeout" shows "timeout".
   */
  public void showError(Throwable throwable) {

    throwable.printStackTrace();

    o_2.D(throwable);

    if (throwable.getCause() != null && !TextUtils.isEmpty(throwable.getCause().getMessage())) {

      String message = throwable.getCause().getMessage();
      if (!isFinishing()) {
        getHandler().post(() -> Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show());
      }

    } else if (!TextUtils.isEmpty(throwable.getMessage())) {

      String message = throwable.getMessage();
      if (!isFinishing()) {
        getHandler().post(() -> Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show());
      }

    } else {

      showToastResId(R.string.error_occurred);
    }
  }

  public void showDialog(
          String title,
          String msg,
          String yesStr,
          String noStr,
          DialogInterface.OnClickListener yesListener,
          DialogInterface.OnClickListener noListener) {

    if (!isFinishing()) {
      getHandler().post(() -> CalendarUtil.showTwoButtonDialog(BaseActivity.this, title, msg, yesStr, noStr, yesListener, noListener));
    }
  }

  /**
   * Also reports true after destruction, so every !isFinishing() guard in this class skips UI work
   * for a destroyed activity.
   */
  @Override
  public boolean isFinishing() {
    return isDestroyed() || super.isFinishing();
  }

  /**
   * Does nothing until onCreate has created progressDialog.
   */
  public void showProgress() {
    if (progressDialog != null && !isFinishing()) {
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

  public abstract V getViewModel();

  /**
   * @return layout resource id
   */
  public abstract int getLayoutResId();

  public int getBindingVariable() {
    return BR.viewModel;
  }

  /**
   * Hook for the signed-in user; screens that show the user override it.
   */
  public void onUserChanged(YunoUser user) {
  }

  // --- start: the hook the splash and main screens fill when the signed-in user has been loaded
  public void onUserLoaded(YunoUser user) {
  }

  // --- start: the main screen's names for this screen, its binding and its analytics (set in
  // onCreate), and its account hooks
  public Context mContext;
  public T mViewDataBinding;
  public com.google.firebase.analytics.FirebaseAnalytics mAnalytics;

  /** Called when the signed-in user's details were loaded again. */
  public void onUserRefreshed() {
  }

  /** Called when the sign-in state changed. */
  public void onStatusChanged() {
  }

  /** Whether the user has saved a birthday. */
  public boolean isBirthdaySet(Context context) {
    return app.billing.purchase.CalendarHelper.getBirthdayDate(context) != null;
  }

  /**
   * Root view type a screen declares; the base class itself lays out every screen the same way.
   */
  public int getRootViewType() {
    return 0;
  }

  /**
   * Banner slot of a screen: the screen's ad backend puts its banner there; from the next resume on
   * it shows only while ads are on (AdConfig.state YES: the remove-ads purchase was checked and not
   * found), otherwise the slot is hidden. A slot that is no RelativeLayout gets one inside it.
   */
  public void loadBannerAd(ViewGroup container, String adUnitId) {
    if (container == null || getAdsHelper() == null) {
      return;
    }
    android.widget.RelativeLayout slot;
    if (container instanceof android.widget.RelativeLayout) {
      slot = (android.widget.RelativeLayout) container;
    } else {
      slot = new android.widget.RelativeLayout(this);
      container.addView(slot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    getAdsHelper().createBanner(this, slot, adUnitId, false);
  }

  /**
   * The interstitial of a screen (e.g. the photo viewer's, MainActivity's exit ad); it loads with the
   * banner at the next resume while ads are on. Closing it finishes the screen.
   */
  public void loadInterstitialAd(String adUnitId) {
    if (getAdsHelper() != null) {
      getAdsHelper().loadInterstitial(this, adUnitId, this::finish, true);
    }
  }

  /** Whether the interstitial is loaded and the pacing (AdConfig.shouldShowAd) lets one through now. */
  public boolean shouldShowInterstitialAd(Activity activity) {
    return getAdsHelper() != null && getAdsHelper().isInterstitialReady(activity);
  }

  public void showInterstitialAd() {
    if (getAdsHelper() != null) {
      getAdsHelper().showInterstitial();
    }
  }

  /** The banner (and interstitial) follow the ad state each time the screen comes back. */
  @Override
  protected void onPostResume() {
    super.onPostResume();
    if (adsHelper != null) {
      adsHelper.refreshBanner(app.ads.AdConfig.state == app.ads.AdConfig.AdState.YES, this, true);
    }
  }

  @SuppressLint("SourceLockedOrientationActivity")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are set before the superclass
    // restores saved state.
    Preconditions.checkNotNull(this, "activity");
    Application application = getApplication();
    // The application must implement HasAndroidInjector. Otherwise startup fails here, with both class names
    // in the message.
    if (!(application instanceof HasAndroidInjector)) {
      throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
    }

    HasAndroidInjector activityInjector = (HasAndroidInjector) application;
    AndroidInjector<Object> androidInjector = activityInjector.androidInjector();

    Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", activityInjector.getClass());

    androidInjector.inject(this);
    super.onCreate(savedInstanceState);

    // Multi-window mode needs API 24. In that mode the requested orientation is left untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
      // Don't force orientation
    } else {
      // allow only portrait orientation
      if (getResources().getBoolean(R.bool.portrait_only)) {
        // Any portrait variant already requested is kept. Only non-portrait requests are replaced.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
      }
    }

    hasSavedState = savedInstanceState != null;

    // The binding is built over the view that setContentView already inflated, so the layout is
    // inflated only once.
    int layoutId = getLayoutResId();
    DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
    setContentView(layoutId);
    // bind the layout that was just set as content view
    viewDataBinding = DataBindingUtil.bind(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0), bindingComponent);

    viewDataBinding.setLifecycleOwner(this);
    // A view model already assigned before this point is kept. getViewModel runs only while the
    // field is null.
    viewModel = viewModel == null ? getViewModel() : viewModel;
    viewDataBinding.setVariable(getBindingVariable(), viewModel);
    viewDataBinding.executePendingBindings();

    PermissionHelper.INSTANCE.setActivity(this);
    context = this;
    mContext = this;
    mViewDataBinding = viewDataBinding;
    mAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);

    // Built last in onCreate, so showProgress before this point is a no-op.
    progressDialog = new ProgressDialog(context);
    progressDialog.setTitle(R.string.loading);
    progressDialog.setMessage(getString(R.string.please_wait));
  }

  @Override
  public void onDestroy() {
    // Dismissed before super.onDestroy so the dialog window is not left attached to a destroyed
    // activity.
    dismissProgress();
    super.onDestroy();
  }

  @Subscribe
  public void onEvent(MessageEvent event) {
    getViewModel().reload();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The action bar up button behaves like Back.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        // If we got here, the user's action was not recognized.
        // Invoke the superclass to handle it.
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(
          int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Results arriving after finish or destroy are dropped.
    if (!isFinishing()) {
      PermissionHelper.INSTANCE.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    PermissionHelper.INSTANCE.setActivity(this);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Paired with onStop: l(this) runs only while f(this) is false, and n(this) only while it is
    // true.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStop() {
    // Undone before super.onStop, mirroring the order in onStart.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onStop();
  }

  // --- sign-in: the names under which the sign-in, registration and verification
  // screens close themselves
  public void finishScreen() {
    finishSafely();
  }

  public void closeScreen() {
    finishSafely();
  }

  /**
   * Loads the signed-in user for onUserLoaded: the saved copy, else (at most once a day) a silent
   * restore of the Google account through the auth manager, whose user is saved for the screens
   * after it; a restore that finds nobody gives null. Runs before SignInActivity's own restore, so
   * that one finds the saved copy.
   */
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    AppServices.restoreUser(this, new LoginCallback() {
      @Override
      public void onLogin(YunoUser user) {
        onUserLoaded(user);
      }

      @Override
      public void onError(String message) {
        onUserLoaded(null);
      }
    });
  }

  public void setToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
  }

  public void showToastResId(final int resId) {
    if (!isFinishing()) {
      getHandler().post(() -> Toast.makeText(BaseActivity.this, resId, Toast.LENGTH_SHORT).show());
    }
  }

  /**
   * No-op when no view has focus.
   */
  public void hideKeyboard() {
    View view = this.getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
  }

  // --- ads: the screen's own ad backend (native ads, banner, interstitial), made on first use
  public app.ads.AdProvider adsHelper;

  public app.ads.AdProvider getAdsHelper() {
    if (adsHelper == null) {
      adsHelper = o_2.q();
    }
    return adsHelper;
  }

  // --- screens: the members the solar-terms screen (and the other screens of its base) call.
  // These screens have no navigation drawer, so none is ever open.
  public boolean isDrawerOpen(android.app.Activity activity) {
    return false;
  }

  public void closeDrawer() {
  }

  /** What back does when no drawer is open: the activity's own back navigation. */
  public final BackHandler backHandler = () -> super.onBackPressed();

  public interface BackHandler {
    void handle();
  }

  public void showBannerAd(ViewGroup container, String adUnitId) {
    loadBannerAd(container, adUnitId);
  }

  /** The native ads of the screen's unit: preloaded into the shared cache while ads are on. */
  public void showNativeAd(String adUnitId) {
    if (getAdsHelper() != null) {
      getAdsHelper().preloadAds(this, adUnitId);
    }
  }
}
