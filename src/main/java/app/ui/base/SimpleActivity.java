/*
 * Base for screens without data binding or injection: onCreate locks portrait when a resource flag
 * asks for it, hands the activity to PermissionHelper and builds a loading dialog that
 * showProgress reuses and onDestroy dismisses. Between onStart and onStop the screen is registered
 * with the default EventBus.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.velrobex.irelandcalendar.R;
import app.events.model.MessageEvent;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SimpleActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    public Context context;

    @Override
    public boolean isFinishing() {
        // Counts a destroyed activity as finishing, so every isFinishing check here also blocks a
        // destroyed one.
        return isDestroyed() || super.isFinishing();
    }

    public void showProgress() {
        // Does nothing before onCreate has built the dialog or once the screen is finishing; a
        // dialog already showing is left alone.
        if (progressDialog != null && !isFinishing()) {
            if (!progressDialog.isShowing()) progressDialog.show();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isInMultiWindowMode exists from API 24 (N), so the version check comes first; a screen
        // in a split window keeps its orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            // Don't force orientation
        } else {
            // allow only portrait orientation
            if (getResources().getBoolean(R.bool.portrait_only)) {
                // Any portrait variant already requested is kept; only a non-portrait request,
                // such as landscape or unspecified, becomes plain portrait.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                        && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        // Repeated in onResume so PermissionHelper points at whichever screen came to the front
        // last.
        PermissionHelper.INSTANCE.setActivity(this);
        context = this;

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.loading);
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Gives the class a subscriber method, which EventBus requires of anything registered in
     * onStart.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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

        // Results that arrive while the screen is finishing or destroyed are not passed on.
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
}
