/*
 * Shows the on-boarding screen and fills the injected InfoViewModel from optional launch extras:
 * title, body, image URL and website URL. It then reads the stored installation record to decide
 * whether the model is prepared or only marked as loading. The activity is the model's
 * InfoNavigator, so the model calls back into it to open the legal pages, the website, the image,
 * registration or login, or to move on. Moving on goes through onEvent with a FinishActivityEvent
 * naming this class, which starts MainActivity with the four extras read from the current intent
 * and finishes this screen.
 */
package com.velrobex.yunocalendar.revamp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.databinding.info.ActivityOnBoardingBinding;
import app.ui.base.BaseActivity;
import calendar.util.CalendarUtil;
import app.ui.base.BaseViewModel;
import app.billing.purchase.CalendarHelper;
import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.activity.FullScreenImageActivity;
import com.velrobex.yunocalendar.eventbus.FinishActivityEvent;
import com.velrobex.yunocalendar.model.InstallationRecord;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.main.MainActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;

import androidx.databinding.ObservableField;
import org.greenrobot.eventbus.Subscribe;

public class OnBoardingActivity extends BaseActivity implements
        InfoNavigator {

    @javax.inject.Inject
    public InfoViewModel viewModel;

    @Override
    public int getRootViewType() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_on_boarding;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOnBoardingBinding binding = (ActivityOnBoardingBinding) viewDataBinding;
        // The navigator is assigned before anything else touches the model, so the model can call
        // back into this activity from here on.
        viewModel.navigator = this;
        //get extras
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            String title = bundle.getString("title");
            String body = bundle.getString("body");
            String imageUrl = bundle.getString("imageUrl");
            String websiteUrl = bundle.getString("websiteUrl");

            // Nothing is copied unless the title is non-empty. With a title, the body is copied
            // even when it is null or empty, while the image and website flags each follow whether
            // their own URL is non-empty.
            if(!TextUtils.isEmpty(title)){
                ObservableField<String> titleField = viewModel.title;
                // This compares references, not contents: the field is written and notifyChange() called only
                // when the string is a different object.
                if (title != titleField.get()) {
                    titleField.set(title);
                    titleField.notifyChange();
                }
                ObservableField<String> bodyField = viewModel.body;
                if (body != bodyField.get()) {
                    bodyField.set(body);
                    bodyField.notifyChange();
                }
                if(!TextUtils.isEmpty(imageUrl)){
                    ObservableField<String> imageUrlField = viewModel.imageUrl;
                    if (imageUrl != imageUrlField.get()) {
                        imageUrlField.set(imageUrl);
                        imageUrlField.notifyChange();
                    }
                    // showImage is set on both branches, so a missing image URL hides the image
                    // even when an earlier URL is still held in imageUrl; showWebsite below works
                    // the same way.
                    viewModel.showImage.set(true);
                }else{
                    viewModel.showImage.set(false);
                }
                if(!TextUtils.isEmpty(websiteUrl)) {
                    ObservableField<String> websiteField = viewModel.website;
                    if (websiteUrl != websiteField.get()) {
                        websiteField.set(websiteUrl);
                        websiteField.notifyChange();
                    }
                    viewModel.showWebsite.set(true);
                }else{
                    viewModel.showWebsite.set(false);
                }
            }

            //remove extras
            getIntent().removeExtra("title");
            getIntent().removeExtra("body");
            getIntent().removeExtra("imageUrl");
            getIntent().removeExtra("websiteUrl");
        }
        o_2.F(this, "On Boarding Screen");

        // A null record is treated as a first install, and the three install flags are set so that
        // only firstInstall is true.
        InstallationRecord record = CalendarHelper.getInstallationRecord(viewModel.context);
        boolean isNewInstall;
        if (record == null) {
            viewModel.firstInstall.set(true);
            viewModel.existingInstall.set(false);
            viewModel.upgradedInstall.set(false);
            isNewInstall = true;
        } else {
            boolean needsDeviceId;
            // If reading the version throws, the catch saves a new record through
            // CalendarHelper.saveInstallationRecord with the value from b.s.d.h.a.a and true, and
            // it skips the device-id update.
            try {
                // records first written before version 377 get their device id filled in
                if (record.getFirstVersionNumber() < 377) {
                    needsDeviceId = true;
                } else {
                    needsDeviceId = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Context appContext = viewModel.context;
                CalendarHelper.saveInstallationRecord(appContext, b.s.d.h.a.a(appContext), true);
                needsDeviceId = false;
            }
            // The record is read again, its device id is set, and its JSON is written straight
            // under the InstallationRecordData key through AppUtils.putString.
            if (needsDeviceId) {
                InstallationRecord updatedRecord = CalendarHelper.getInstallationRecord(viewModel.context);
                updatedRecord.setDeviceId(b.s.d.h.a.a(viewModel.context));
                AppUtils.putString(viewModel.context, "InstallationRecordData", updatedRecord.toJson());
            }
            isNewInstall = false;
        }
        // A new install only switches the model to loading. An existing install first refreshes
        // the record, then marks the model as loading if it reports ready, and calls prepare
        // otherwise.
        if (isNewInstall) {
            viewModel.setLoading(true);
            viewModel.setEmpty(false);
        } else {
            CalendarHelper.updateInstallationRecord(viewModel.context);
            if (viewModel.isReady()) {
                viewModel.setLoading(true);
                viewModel.setEmpty(false);
            } else {
                viewModel.prepare();
            }
        }
    }

    @Override
    public void openPrivacyPolicy() {
        CalendarUtil.openPrivacyPolicy(this);
    }

    @Override
    public void openWebsite(String website) {
        if(!TextUtils.isEmpty(website)){
            if(!website.startsWith("http://") && !website.startsWith("https://")){
                website = "http://" + website;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
        }else{
            showToastResId(R.string.error_occurred);
        }
    }

    @Override
    public void openTermsOfUse() {
        CalendarUtil.openTermsOfUse(this);
    }

    @Override
    public void openRegistration() {
        RegistrationActivity.start(this);
    }

    @Override
    public void openLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void finishAndOpenMain() {
        //go to main activity
        onEvent(new FinishActivityEvent(OnBoardingActivity.class.getName()));
    }

    @Override
    public void openImage(String imageUrl) {
        // A null or empty URL is ignored without any message.
        if(!TextUtils.isEmpty(imageUrl)){
            FullScreenImageActivity.start(this, imageUrl);
        }
    }

    @Override
    public void onUserChanged(YunoUser user) {

    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(FinishActivityEvent event){
        // Only events naming this class, compared without regard to case, trigger the hand-off;
        // events for other activities are ignored.
        if(event.getActivityName().equalsIgnoreCase(OnBoardingActivity.class.getName())){
            //go to main activity
            Intent intent = new Intent(context, MainActivity.class);
            // SINGLE_TOP lets a MainActivity already at the top of the task receive this intent
            // instead of a new copy being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            //transfer extras from this activity into main activity
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String title = bundle.getString("title");
                String body = bundle.getString("body");
                String imageUrl = bundle.getString("imageUrl");
                String websiteUrl = bundle.getString("websiteUrl");

                intent.putExtra("title", title);
                intent.putExtra("body", body);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("websiteUrl", websiteUrl);
            }

            //put is from splash screen
            intent.putExtra("isFromSplashScreen", true);
            startActivity(intent);
            // finish() follows startActivity so this screen leaves the back stack, and Back from
            // MainActivity does not return here.
            finish();
        }
    }
}
