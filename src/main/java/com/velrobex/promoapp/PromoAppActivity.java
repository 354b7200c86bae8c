/*
 * Shows a screen that lists promoted apps. onCreate may lock the orientation to portrait and may
 * apply a preferred locale, then builds the toolbar and shows a progress dialog. It then starts
 * PromoFetchTask on a new thread, passing promoAppLoader as the callback. When the list arrives,
 * the callback dismisses the dialog and installs a PromoAppAdapter with the click listener. A
 * click opens the app's store page. Both callbacks are field initialisers, so they exist before
 * onCreate runs.
 */
package com.velrobex.promoapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.ui.PromoAppAdapter;
import app.promo.ui.PromoFetchTask;
import app.promo.ui.PromoListCallback;
import app.billing.purchase.CalendarHelper;

import b.l.b.b.f.k.o_2;

import com.velrobex.irelandcalendar.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class PromoAppActivity extends AppCompatActivity {

    public Context context;

    public RecyclerView recyclerView;

    public PromoAppAdapter adapter;

    public ProgressDialog progressDialog;

    public PromoListCallback promoAppLoader = new PromoActivityRef() {
        @Override
        public void onPromoListLoaded(List<PromoApp> promoAppList) {
            dismissProgressDialog(PromoAppActivity.this);
            // The list is copied into a new ArrayList owned by the adapter. A null list would
            // throw NullPointerException here. The listener field is read when this runs, not when
            // the field is declared, so declaring it later does not matter.
            adapter = new PromoAppAdapter(new ArrayList<>(promoAppList), listener);
            recyclerView.setAdapter(adapter);
        }
    };

    public PromoAppAdapter.OnPromoClickListener listener = new PromoItemHandler() {
        @Override
        public void onPromoClick(PromoApp promoApp) {
            // The package name is joined into the URL without encoding. For example,
            // "com.example.app" gives ...details?id=com.example.app&referrer=daily_calendar.
            String redirect_url = "https://play.google.com/store/apps/details?id="
                    + promoApp.getPackageName() + "&referrer=daily_calendar";
            Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(redirect_url));
            startActivity(viewIntent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isInMultiWindowMode exists only from API 24 (N), so the version check short-circuits
        // before the call on older devices. In multi-window mode, no orientation is forced.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode()) {
            // Portrait is forced only when the portrait_only resource is true and the requested
            // orientation is none of the four portrait variants.
            if (getResources().getBoolean(R.bool.portrait_only)
                    && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            ) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }


        this.context = this;
        // The locale is replaced only when a preferred language is set. It must be applied before
        // setContentView so that the layout and strings inflate in that locale.
        if (!TextUtils.isEmpty(CalendarHelper.getPreferredLanguage(this))) {
            Resources res = getBaseContext().getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = CalendarHelper.getPreferredLocale(this.context);
            res.updateConfiguration(conf, dm);
        }
        setContentView(R.layout.activity_promo_app);
        o_2.F(this.context, "Promo App Screen");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.more_apps);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar set just above. Enabling home-as-up adds the
        // arrow that onOptionsItemSelected handles.
        actionBar.setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this.context);
        progressDialog.setTitle(R.string.loading);
        progressDialog.setMessage(getString(R.string.please_wait));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The isFinishing check avoids showing a dialog on an activity that is already closing.
        if (progressDialog != null && !(progressDialog.isShowing()) && !(isFinishing())) {
            progressDialog.show();
        }

        // The fetch runs on its own thread, so onCreate returns while the dialog is showing.
        Thread fetchTask = new Thread(new PromoFetchTask(this.context, promoAppLoader));
        fetchTask.start();
    }


    /**
     * The method is static and takes the activity explicitly. It dismisses the dialog only while
     * it is showing and the activity is not finishing, and onDestroy covers the finishing case.
     */
    public static void dismissProgressDialog(PromoAppActivity promoAppActivity) {
        if (promoAppActivity.progressDialog != null && promoAppActivity.progressDialog.isShowing()
                && !(promoAppActivity.isFinishing()))
            promoAppActivity.progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy. A dialog still showing when its activity
        // is destroyed is reported as a leaked window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list callback handed to PromoFetchTask, which reaches the activity through it.
     */
    public abstract class PromoActivityRef implements PromoListCallback {
        /**
         * Holds the same enclosing activity as the inner class's implicit outer reference, exposed
         * as a named field.
         */
        public final PromoAppActivity activity = PromoAppActivity.this;

        public abstract void onPromoListLoaded(List<PromoApp> promoAppList);
    }

    /**
     * The click listener handed to PromoAppAdapter; PromoItemClickListener reaches the activity
     * through it.
     */
    public abstract class PromoItemHandler implements PromoAppAdapter.OnPromoClickListener {
        /**
         * As in PromoActivityRef, this field is the enclosing activity instance.
         */
        public final PromoAppActivity activity = PromoAppActivity.this;

        public abstract void onPromoClick(PromoApp promoApp);
    }
}
