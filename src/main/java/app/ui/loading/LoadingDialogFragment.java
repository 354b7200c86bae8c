package app.ui.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.info.LoadingDialogBinding;
import app.ui.base.BaseViewModel;
import app.ui.base.BaseDialogFragment;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadingProgressBarEvent;

import e.m.d.q_2;
import e.m.d.x;

import java.util.Calendar;

import s.c.a.l_2;

/**
 * Dialog showing load progress for one year, or for one month of it when month is not -1.
 */
public class LoadingDialogFragment extends BaseDialogFragment implements LoadingDialogListener {
    public LoadingViewModel viewModel;
    public int year;
    /**
     * -1 means no month filter: events for any month of the year are accepted.
     */
    public int month = -1;

    /**
     * month is 1-based (1 = January), unlike Calendar.MONTH. Pass -1 to cover the whole year.
     */
    public static void show(int requestCode, q_2 fragmentManager, int year, int month) {
        try {
            x cleanFt = new e.m.d.a(fragmentManager);
            // A non-null lookup under the same tag used for showing means one is already there, so
            // a second is not added.
            if (fragmentManager.G("LoadingDialogFrgmt") != null) {
                return;
            }
            cleanFt.c(null);
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            Bundle args = new Bundle();
            args.putInt("year", year);
            args.putInt("month", month);
            dialog.G2(args);
            dialog.Z2(cleanFt, "LoadingDialogFrgmt");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void W1(Bundle savedInstanceState) {
        super.W1(savedInstanceState);
        viewModel.value = this;
        Bundle args = this.f;
        // There is no default here, so a missing "year" reads as 0 and then matches no event year.
        year = args.getInt("year");
        month = args.getInt("month", -1);
    }

    @Override
    public void dismissDialog() {
        T2(false, false);
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void l2() {
        E = true;
    }

    @l_2
    public void onEvent(LoadingProgressBarEvent event) {
        // Events for another year are ignored, so several of these dialogs can coexist without
        // cross-talk.
        if (year != event.getTargetCalendar().get(Calendar.YEAR)) {
            return;
        }
        // Adds 1 to convert Calendar's 0-based month. For example, month 3 accepts only events
        // whose target Calendar.MONTH is 2.
        if (month != -1 && month != event.getTargetCalendar().get(Calendar.MONTH) + 1) {
            return;
        }
        viewModel.max.p(event.getMaxValue());
        viewModel.progress.p(event.getProgressValue());
        viewModel.message.p(b.s.d.j.a.a(event.getCalendar().getTime(), "dd MMM yyyy"));
        // Dismissal needs both conditions: progress.b at 20 or more and the event turning the bar
        // off. In every other case only the bar's visibility follows the event.
        if (viewModel.progress.b >= 20 && !event.isDisplayProgressBar()) {
            viewModel.progressVisible.p(event.isDisplayProgressBar());
            viewModel.value.dismissDialog();
        } else {
            viewModel.progressVisible.p(event.isDisplayProgressBar());
        }
    }

    @Override
    public void q2() {
        E = true;
    }

    @Override
    public void s2() {

        super.s2();
        // The f(this) guard stops a second l(this) for the same instance when s2 runs again.
        if (!s.c.a.c.b().f(this)) {
            s.c.a.c.b().l(this);
        }
    }

    @Override
    public void t2() {
        // Mirrors s2: n(this) runs only when f(this) holds, and before super.t2().
        if (s.c.a.c.b().f(this)) {
            s.c.a.c.b().n(this);
        }
        super.t2();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drops the dialog's title bar.
        i0.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public int getThemeResource() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        LoadingDialogBinding dialogBinding = (LoadingDialogBinding) binding;
        // With ADJUST_NOTHING the window is neither resized nor panned when a soft keyboard
        // appears.
        this.i0.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return ret;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_loading;
    }
}
