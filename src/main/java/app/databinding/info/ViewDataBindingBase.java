/*
 * Binds the home tab's views to a CalendarViewModel. The constructor finds each view once, hooks
 * up the region label's tap and tags the root with this binding. setViewModel, called directly or
 * through setVariable, stores the model and asks for a full rebind. bindModel, the base class's
 * hook, then pushes the model's state onto the views and hands both lists to their adapters.
 */
package app.databinding.info;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.calendar.screens.ui.events.adapter.NoteAdapter;
import app.calendar.ui.screens.main.festivals.list.FestDayAdapter;
import app.ui.home.main.CalendarViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/fragment_main_home (the home tab): the sync bar, the region label (a tap
 * opens the region's information through the home view), the month's frame, the device-calendar
 * events and the upcoming festivals (their lists reach the lists' adapters), and the native-ad
 * slot.
 */
public class ViewDataBindingBase extends CellBindingBase {
    /**
     * Each view is looked up once by id, and findViewById gives null for an id the layout lacks.
     * The constructor uses textViewRegionInfo at once, so that id must be present.
     */
    public final View rootLayout;
    public final ProgressBar progressBarSyncing;
    public final TextView textViewRegionInfo;
    public final FrameLayout frameLayoutCalendarMonth;
    public final RecyclerView rvEvents;
    public final TextView textViewFestivalsTitle;
    public final RecyclerView rvFestivals;
    public final FrameLayout frameLayoutNativeAds;

    /**
     * Null until setViewModel is called; bindModel and the tap handler both check for null, so the
     * binding can exist before any model.
     */
    public CalendarViewModel viewModel;

    public ViewDataBindingBase(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rootLayout = root;
        rootLayout.setTag(null);
        progressBarSyncing = root.findViewById(R.id.progress_bar_syncing);
        textViewRegionInfo = root.findViewById(R.id.text_view_region_info);
        frameLayoutCalendarMonth = root.findViewById(R.id.frame_layout_calendar_month);
        rvEvents = root.findViewById(R.id.rv_events);
        textViewFestivalsTitle = root.findViewById(R.id.text_view_festivals_title);
        rvFestivals = root.findViewById(R.id.rv_festivals);
        frameLayoutNativeAds = root.findViewById(R.id.frame_layout_native_ads);
        textViewRegionInfo.setOnClickListener(v -> {
            // All three links are checked when the tap happens, so the tap uses the latest model;
            // with no model, home view or region info it does nothing.
            if (viewModel != null && viewModel.getHomeView() != null && viewModel.regionAdditionalInfo != null) {
                viewModel.getHomeView().onRegionInfoPressed(viewModel.regionAdditionalInfo);
            }
        });
        // Stored under data binding's own tag id so that DataBindingUtil.getBinding(root) returns
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ViewDataBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_home, root, attachToRoot);
    }

    public void setViewModel(CalendarViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller the layout has no such variable;
        // a value of the wrong type throws ClassCastException here.
        if (BR.viewModel == variableId) {
            setViewModel((CalendarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindModel() {
        CalendarViewModel m = viewModel;
        if (m == null) {
            return;
        }
        bindVisible(m.syncing, progressBarSyncing);
        bindText(m.regionInfoText, textViewRegionInfo);
        // Runs after bindText and hides the label when the text is null or empty: "" gives GONE, a
        // region name gives VISIBLE.
        textViewRegionInfo.setVisibility(TextUtils.isEmpty(m.regionInfoText.get()) ? View.GONE : View.VISIBLE);
        bindVisible(m.festivalsVisible, textViewFestivalsTitle);
        bindVisible(m.festivalsVisible, rvFestivals);
        bindFlag(m.eventsPermitted);
        bindList(m.calendarEvents);
        // An adapter gets items only if it is already attached and of the expected type; one
        // attached later waits for the next bind. The events adapter also receives the permission
        // flag along with the list.
        if (rvEvents.getAdapter() instanceof NoteAdapter) {
            ((NoteAdapter) rvEvents.getAdapter()).setItems(m.calendarEvents, m.eventsPermitted.get());
        }
        bindList(m.upcomingFestivals);
        if (rvFestivals.getAdapter() instanceof FestDayAdapter) {
            ((FestDayAdapter) rvFestivals.getAdapter()).updateItems(m.upcomingFestivals);
        }
    }
}
