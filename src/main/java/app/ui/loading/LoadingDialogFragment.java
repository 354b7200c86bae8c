/*
 * A loading dialog that shows progress for one year, or for one month of it, driven by
 * LoadingProgressBarEvent posts on the default EventBus. show() builds the dialog with year and
 * month arguments, and onCreate reads them back and makes this fragment the view model's value.
 * onEvent copies matching events into the view model's observable fields and closes the dialog
 * once progress is done. Events arrive only between onStart and onStop, while the fragment is
 * registered.
 */
package app.ui.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.info.DialogFragmentLoadingBinding;
import app.ui.base.BaseViewModel;
import app.ui.base.BaseDialogFragment;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadingProgressBarEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoadingDialogFragment extends BaseDialogFragment implements LoadingDialogListener {
    @Inject
    public LoadingViewModel viewModel;
    public int year;
    /**
     * -1 means no month filter: events for any month of the given year are accepted.
     */
    public int month = -1;

    /**
     * Adds at most one dialog: if a fragment tagged LoadingDialogFrgmt already exists, the call
     * returns and the new year and month are ignored.
     */
    public static void show(int requestCode, FragmentManager fragmentManager, int year, int month) {
        try {
            FragmentTransaction cleanFt = fragmentManager.beginTransaction();
            if (fragmentManager.findFragmentByTag("LoadingDialogFrgmt") != null) {
                return;
            }
            cleanFt.addToBackStack(null);
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            Bundle args = new Bundle();
            args.putInt("year", year);
            args.putInt("month", month);
            dialog.setArguments(args);
            dialog.show(cleanFt, "LoadingDialogFrgmt");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.value = this;
        // getArguments returns what show() set; a fragment created any other way has no arguments,
        // and the getInt calls would throw.
        Bundle args = getArguments();
        year = args.getInt("year");
        // The default of -1 keeps the any-month filter when no month key is present.
        month = args.getInt("month", -1);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onEvent(LoadingProgressBarEvent event) {
        // Drops events whose target calendar falls in another year.
        if (year != event.getTargetCalendar().get(Calendar.YEAR)) {
            return;
        }
        // Calendar.MONTH counts from 0, so the stored 1-based month is compared with MONTH + 1;
        // for month 3, only events whose target has MONTH 2 pass.
        if (month != -1 && month != event.getTargetCalendar().get(Calendar.MONTH) + 1) {
            return;
        }
        viewModel.max.set(event.getMaxValue());
        viewModel.progress.set(event.getProgressValue());
        // The event's own calendar, not the target one, supplies the date text, formatted with the
        // pattern dd MMM yyyy.
        viewModel.message.p(app.calendar.util.date.DateFormatUtils.format(event.getCalendar().getTime(), "dd MMM yyyy"));
        // Dismisses only when progress has reached 20 and the event asks to hide the bar. For
        // example, progress 20 with display false closes the dialog, while progress 19 with
        // display false only hides the bar and keeps the dialog open.
        if (viewModel.progress.get() >= 20 && !event.isDisplayProgressBar()) {
            viewModel.progressVisible.set(event.isDisplayProgressBar());
            // value was set to this fragment in onCreate, so this calls this fragment's
            // dismissDialog.
            viewModel.value.dismissDialog();
        } else {
            viewModel.progressVisible.set(event.isDisplayProgressBar());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();
        // The isRegistered guard stops a second register for the same instance when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Mirrors onStart: unregister runs only when registered, and before super.onStop().
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns the fixed value 1.
     */
    public int getThemeResource() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        DialogFragmentLoadingBinding dialogBinding = (DialogFragmentLoadingBinding) binding;
        // Drops the dialog's title bar: requested here, before DialogFragment sets the content.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the dialog window from resizing or panning when a soft keyboard appears.
        requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return ret;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_loading;
    }
}
