/*
 * Shows the details of one calendar day in a dialog: the day's cell, its festive days, two sets of
 * tags and the device calendar's events. show2 passes the cell in as JSON, onCreate reads it back
 * and links the presenter to this view, and onCreateView wires five lists to injected adapters,
 * observes five presenter streams and then asks the presenter to bind the cell and load events.
 * Taps on festivals and events open a photo viewer or the system calendar, and each calendar
 * launch stamps lastCalendarLaunchTime. onResume uses that stamp to reload events and post
 * EventBus messages, and the bus subscription lasts from onStart to onStop.
 */
package app.calendar.celldetails;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;
import app.databinding.info.DialogFragmentCalendarCellDetailsBinding;
import app.ui.base.BaseDialogFragment;
import app.calendar.main.ui.screens.celldetails.festive.adapter.FestiveDayAdapter;
import app.calendar.ui.screens.home.lists.TextItemsAdapter;
import app.calendar.ui.screens.home.lists.TextRowsAdapter;
import app.calendar.main.ui.screens.events.list.EventAdapter;
import app.calendar.main.ui.screens.events.list.listener.EventClickListener;
import app.calendar.ui.screens.month.cells.CalCellAdapter;
import app.calendar.main.settings.CalendarSettings;
import app.ui.base.BaseViewModel;
import calendar.util.CalendarUtil;
import app.core.calendar.util.events.CalendarEvent;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.AddEventToCalendar;
import com.velrobex.yunocalendar.eventbus.LoadCalendarCell;
import com.velrobex.yunocalendar.eventbus.RemoveAllCalendarMonthFragmentExceptSpecifiedEvent;
import com.velrobex.yunocalendar.eventbus.ShowCalendarEvents;
import com.velrobex.yunocalendar.model.CalendarCell;
import com.velrobex.yunocalendar.model.GalleryItem;
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import timber.log.Timber;

/**
 * Acts as the CalendarDetailView for the injected presenter. The presenter pushes lists and
 * navigation requests back through the view methods below.
 */
public class CalCellDetailsDialog extends BaseDialogFragment implements CalendarDetailView {

    /**
     * Injected before onCreate runs. onCreate then sets presenter.view to this dialog, so
     * presenter callbacks reach this instance.
     */
    @Inject
    public CalendarDetailPresenter presenter;

    /**
     * Set in onCreateView from the base class's binding and used again in showCellList. It is null
     * before the view exists.
     */
    public DialogFragmentCalendarCellDetailsBinding binding;

    /**
     * Rebuilt in onCreate from the JSON that show2 stored in the arguments. Its 1-based month and
     * its day feed the date math in the insert-event paths and the bus messages in onResume.
     */
    public CalCell cell;

    @Inject
    public CalCellAdapter cellAdapter;
    /**
     * Left null until showCellList runs. From then on it holds binding.cellRecycler for the
     * delayed resize task.
     */
    public RecyclerView dayCellRecycler;

    /**
     * Handles taps in the festive-day list. Both image and add-to-calendar actions build the title
     * with CalendarUtil.getFestivalTitle in the repository's current language.
     */
    public FestiveDayAdapter.Listener festDayListener = new FestiveDayAdapter.Listener() {
        @Override
        public void onImageClick(FestDay festDay, int position) {
            // An empty image URL skips the lookup and shows the no_image drawable. Otherwise the
            // image name is looked up as a bundled drawable. getIdentifier returns 0 when none
            // exists, and in that case the remote URL is used instead of the resource.
            if (!TextUtils.isEmpty(festDay.getImageUrl())) {
                int resId = getActivity().getResources().getIdentifier(festDay.getImageName(), "drawable", getActivity().getPackageName());
                if (resId == 0) {
                    PhotoViewPagerActivity.startWithItem(getActivity(), new GalleryItem(CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), festDay), festDay.getImageUrl()));
                } else {
                    PhotoViewPagerActivity.startWithItem(getActivity(), new GalleryItem(CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), festDay), resId));
                }
            } else {
                PhotoViewPagerActivity.startWithItem(getActivity(), new GalleryItem(CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), festDay), R.drawable.no_image));
            }
        }

        @Override
        public void onAddToCalendarClick(FestDay festDay, int position) {
            // Asks for confirmation first. The No button has an empty listener, so it only closes
            // the prompt.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.add_to_calendar_title);
            String addToCalendarMsg = String.format(getString(R.string.add_to_calendar_message), CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), festDay));
            builder.setMessage(addToCalendarMsg);
            builder.setNegativeButton(R.string.no, (dialog, which) -> {
            });
            builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                try {
                    // Only year, month and day are overwritten, so the hour and minute stay at the
                    // current time. Calendar resolves the set fields together in getTimeInMillis,
                    // so setting the month before the day does not roll over.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, cell.getYear());
                    // Calendar.MONTH counts from 0 while the cell's month counts from 1. For
                    // example, cell month 3 (March) becomes 2.
                    cal.set(Calendar.MONTH, cell.getMonth() - 1);
                    cal.set(Calendar.DAY_OF_MONTH, cell.getDay());

                    Intent intent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.Events.ALL_DAY, true)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis())
                            .putExtra(CalendarContract.Events.TITLE, CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), festDay));

                    // Stamped before the launch so that onResume can measure how long the user was
                    // away in the calendar app.
                    lastCalendarLaunchTime = System.currentTimeMillis();

                    // Throws ActivityNotFoundException when no app handles the insert. The
                    // presenter is then never told about the launch, and a toast is shown instead.
                    startActivityForResult(intent, 9110);

                    presenter.openCalendarApp();
                } catch (ActivityNotFoundException e) {
                    AppUtils.showToast(getActivity(), R.string.calendar_app_missing);
                }
            });
            Dialog addToCalendarDialog = builder.create();
            addToCalendarDialog.show();
        }

        @Override
        public void onEmptyClick() {

        }
    };

    /**
     * Its listener field is assigned in onCreateView before the adapter is attached, so taps
     * always reach festDayListener.
     */
    @Inject
    public FestiveDayAdapter festiveDayAdapter;

    @Inject
    public TextItemsAdapter festivalTagAdapter;

    @Inject
    public TextRowsAdapter eventTagAdapter;

    /**
     * Stays 0 until one of the calendar launches in this dialog sets it. onResume treats 0 as
     * meaning no launch has happened yet.
     */
    public long lastCalendarLaunchTime;

    @Inject
    public EventAdapter calendarEventAdapter;

    /**
     * Opens an existing device-calendar event in the calendar app. It uses the same launch
     * stamping and missing-app toast as the insert paths.
     */
    public EventClickListener calendarEventListener = new EventClickListener() {
        @Override
        public void onEventClick(CalendarEvent calendarEvent, int position) {
            try {
                // Builds the event's content URI by appending eventId to the Events URI. The begin
                // and end extras tell the calendar app which occurrence to show.
                Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarEvent.eventId);
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEvent.beginTime);
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEvent.endTime);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                lastCalendarLaunchTime = System.currentTimeMillis();

                startActivityForResult(intent, 9110);

                presenter.openCalendarApp();
            } catch (ActivityNotFoundException e) {
                AppUtils.showToast(getActivity(), R.string.calendar_app_missing);
            }
        }

        @Override
        public void onNothing() {

        }
    };

    /**
     * Shows the dialog for the given cell. The dayOfMonth argument is not read here.
     */
    public static void show2(int dayOfMonth, FragmentManager fragmentManager, CalCell cell) {
        try {
            String tag = "CalCellDetailsDFrgmt";
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Returns early if a dialog with this tag is already shown or pending, so a second tap
            // cannot stack duplicates. The transaction begun above is then simply left
            // uncommitted.
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return;
            }
            // Added to the back stack so that Back pops this dialog.
            ft.addToBackStack(null);
            CalCellDetailsDialog calCellDetailsDFrgmt = new CalCellDetailsDialog();
            Bundle args = new Bundle();
            // The cell goes in as JSON under "calendarCellData", and onCreate reads it back under
            // the same key, so both keys must match.
            args.putString("calendarCellData", cell.toJson());
            calCellDetailsDFrgmt.setArguments(args);
            // 0 is DialogFragment.STYLE_NORMAL, and the custom theme supplies the dialog's look.
            calCellDetailsDFrgmt.setStyle(0, R.style.CalendarCellDetailsDialog); // dialog style
            calCellDetailsDFrgmt.show(ft, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.view = this;
        // Requires the arguments that show2 sets. A dialog created any other way has no arguments
        // and fails here.
        cell = CalCell.fromJson(getArguments().getString("calendarCellData"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView inflates getLayoutResId and fills super.binding, so it must run
        // before that field is cast below.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        binding = (DialogFragmentCalendarCellDetailsBinding) super.binding;
        RelativeLayout layout = binding.layout;
        String screenName = o_2.f.a(getActivity());
        // A banner is added to the root layout only when the base class provides a banner helper.
        if (getBannerHelper() != null) {
            getBannerHelper().createBanner(getActivity(), layout, screenName, false);
        }

        // The dialog window keeps its size when a keyboard opens, so the lists are not squeezed.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // A one-span grid, so the day cell fills the full width. showCellList later reads this
        // recycler's position 0.
        binding.cellRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.cellRecycler.setAdapter(cellAdapter);

        binding.festiveDayRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        festiveDayAdapter.listener = festDayListener;
        binding.festiveDayRecycler.setAdapter(festiveDayAdapter);

        // The wrap mode lets tags flow onto new lines instead of one scrolling row. The event-tag
        // list below uses the same setup.
        FlexboxLayoutManager fMgr1 = new FlexboxLayoutManager(getActivity());
        fMgr1.setFlexWrap(FlexWrap.WRAP);
        binding.festivalTagRecycler.setLayoutManager(fMgr1);
        binding.festivalTagRecycler.setAdapter(festivalTagAdapter);

        FlexboxLayoutManager fMgr2 = new FlexboxLayoutManager(getActivity());
        fMgr2.setFlexWrap(FlexWrap.WRAP);
        binding.eventTagRecycler.setLayoutManager(fMgr2);
        binding.eventTagRecycler.setAdapter(eventTagAdapter);

        binding.calendarEventRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        calendarEventAdapter.listener = calendarEventListener;
        binding.calendarEventRecycler.setAdapter(calendarEventAdapter);

        // Each observer clears one presenter list and refills it with the emitted list. Binding to
        // the view lifecycle stops delivery once the view is destroyed.
        presenter.cellsData.observe(getViewLifecycleOwner(), this::updateFestiveDays);
        presenter.festsData.observe(getViewLifecycleOwner(), this::updateHolidays);
        presenter.titlesData.observe(getViewLifecycleOwner(), this::updateCalendarCells);
        presenter.subtitlesData.observe(getViewLifecycleOwner(), this::updateReminders);
        presenter.eventsData.observe(getViewLifecycleOwner(), this::updateEvents);

        // Called after the observers are registered, so the lists are already wired when binding
        // starts producing data.
        presenter.bindCell(cell);
        presenter.loadEventsDelayed();

        return v;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_calendar_cell_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog has no title (its style's windowNoTitle): the window's content is set by now.
    }

    public int getDialogType() {
        return 1;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showCellList() {
        // Resizes the single day cell to the dialog's larger dimensions, according to the cell
        // type.
        dayCellRecycler = binding.cellRecycler;

        // resizes the first cell once the recycler has laid it out
        dayCellRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 100 ms delay gives the recycler time to lay out position 0. If the view is
                // still missing, or the activity or view has gone, the task does nothing.
                View cellView = (View) dayCellRecycler.getLayoutManager().findViewByPosition(0);

                if (cellView == null || getActivity() == null || isViewDestroyed()) {
                    return;
                }

                int cellType = cell.getType();
                // Empty cells are left unchanged.
                if (cellType == CalendarCell.VIEW_TYPE_EMPTY) {
                } else if (cellType == CalendarCell.VIEW_TYPE_SUNDAY) {
                    TextView day;
                    day = (TextView)cellView.findViewById(R.id.text_view_day_of_month);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_day_of_month));

                    day = (TextView)cellView.findViewById(R.id.text_view_chinese_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    day = (TextView)cellView.findViewById(R.id.text_view_hijri_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    day = (TextView)cellView.findViewById(R.id.text_view_hindi_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                } else if (cellType == CalendarCell.VIEW_TYPE_WEEKDAY_LABEL) {
                    // label cell
                    RelativeLayout container = (RelativeLayout)cellView;
                    // The integer resource is used as raw pixels for both width and height, so the
                    // label's first child becomes a square.
                    container.getChildAt(0).setLayoutParams(new RelativeLayout.LayoutParams(getResources().getInteger(R.integer.large_dialog_cell_width_height), getResources().getInteger(R.integer.large_dialog_cell_width_height)));

                    TextView dayOfWeek = (TextView)cellView.findViewById(R.id.text_view_day_of_week);
                    dayOfWeek.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_weekday_label_english_text_size));
                } else if (cellType == CalendarCell.VIEW_TYPE_NORMAL_DAY) {
                    TextView copyright = (TextView)cellView.findViewById(R.id.text_view_copyright);
                    copyright.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_copyright_size));

                    // day cell
                    TextView day;
                    day = (TextView)cellView.findViewById(R.id.text_view_day_of_month);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_day_of_month));

                    day = (TextView)cellView.findViewById(R.id.text_view_chinese_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    day = (TextView)cellView.findViewById(R.id.text_view_hijri_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    day = (TextView)cellView.findViewById(R.id.text_view_hindi_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));
                } else if (cellType == CalendarCell.VIEW_TYPE_SATURDAY) {
                    TextView day;
                    day = (TextView)cellView.findViewById(R.id.text_view_day_of_month);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_day_of_month));

                    day = (TextView)cellView.findViewById(R.id.text_view_chinese_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    day = (TextView)cellView.findViewById(R.id.text_view_hijri_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    day = (TextView)cellView.findViewById(R.id.text_view_hindi_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));
                } else if (!CalendarSettings.isCompactLayout(getActivity()) && (cellType == CalendarCell.VIEW_TYPE_SINGLE_FESTIVE_DAY || cellType == CalendarCell.VIEW_TYPE_DOUBLE_FESTIVE_DAY)) {
                    TextView day;
                    day = (TextView)cellView.findViewById(R.id.text_view_day_of_month);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_day_of_month));
                    cellView.findViewById(R.id.text_view_day_of_month).setVisibility(View.VISIBLE);
                    cellView.findViewById(R.id.text_view_day_of_month_medium).setVisibility(View.GONE);
                    cellView.findViewById(R.id.text_view_day_of_month_small).setVisibility(View.GONE);
                    day = (TextView)cellView.findViewById(R.id.text_view_chinese_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));
                    day = (TextView)cellView.findViewById(R.id.text_view_hijri_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));
                    day = (TextView)cellView.findViewById(R.id.text_view_hindi_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    TextView festiveDay;
                    // Each festive text view is hidden only if the layout contains it, so the
                    // single-festive and double-festive layouts can both take this path.
                    if (cellView.findViewById(R.id.text_view_festive_day1) != null) {
                        festiveDay = (TextView)cellView.findViewById(R.id.text_view_festive_day1);
                        festiveDay.setVisibility( View.GONE );
                    }
                    if (cellView.findViewById(R.id.text_view_festive_day2) != null) {
                        festiveDay = (TextView)cellView.findViewById(R.id.text_view_festive_day2);
                        festiveDay.setVisibility( View.GONE );
                    }
                    if (cellView.findViewById(R.id.text_view_festive_day3) != null) {
                        festiveDay = (TextView)cellView.findViewById(R.id.text_view_festive_day3);
                        festiveDay.setVisibility( View.GONE );
                    }
                } else if (cellType == CalendarCell.VIEW_TYPE_SINGLE_FESTIVE_DAY) {
                    RelativeLayout container = (RelativeLayout)cellView.findViewById(R.id.relative_layout);
                    // Makes the container and the holiday image square, using the width the
                    // container already has. A width of 600 px gives a height of 600 px. A width
                    // read before layout would be 0, which the delay above is there to avoid.
                    int width = container.getWidth();

                    ViewGroup.LayoutParams containerParams = container.getLayoutParams();
                    containerParams.height = width;
                    container.setLayoutParams(containerParams);

                    ImageView festiveDayImage = (ImageView)cellView.findViewById(R.id.image_view_holiday);
                    RelativeLayout.LayoutParams festiveDayImageParams = (RelativeLayout.LayoutParams)festiveDayImage.getLayoutParams();
                    festiveDayImageParams.height = width;
                    festiveDayImage.setLayoutParams(festiveDayImageParams);

                    TextView day;
                    day = (TextView)cellView.findViewById(R.id.text_view_day_of_month);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_day_of_month_small));
                    day = (TextView)cellView.findViewById(R.id.text_view_chinese_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));
                    day = (TextView)cellView.findViewById(R.id.text_view_hijri_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));
                    day = (TextView)cellView.findViewById(R.id.text_view_hindi_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    TextView festiveDay = (TextView)cellView.findViewById(R.id.text_view_festive_day);
                    festiveDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_festive));

                    // Swaps in the larger gradient behind the text so that it stays readable over
                    // the taller image.
                    cellView.findViewById(R.id.view_translucent_layer).setBackgroundResource(R.drawable.bg_gradient_translucent_gray_large);
                } else if (cellType == CalendarCell.VIEW_TYPE_DOUBLE_FESTIVE_DAY) {
                    RelativeLayout container = (RelativeLayout)cellView.findViewById(R.id.relative_layout);
                    int width = container.getWidth();
                    // Each of the two images gets half the container width in height, using
                    // integer division. For a 601 px width, each image is 300 px high and the
                    // square container is 601 px.
                    int height = container.getWidth() / 2;

                    ViewGroup.LayoutParams containerParams = container.getLayoutParams();
                    containerParams.height = width;
                    container.setLayoutParams(containerParams);

                    ImageView imageView1 = (ImageView)cellView.findViewById(R.id.image_view_holiday1);
                    RelativeLayout.LayoutParams festiveDayImageParams1 = (RelativeLayout.LayoutParams)imageView1.getLayoutParams();
                    festiveDayImageParams1.height = height;
                    imageView1.setLayoutParams(festiveDayImageParams1);

                    ImageView imageView2 = (ImageView)cellView.findViewById(R.id.image_view_holiday2);
                    RelativeLayout.LayoutParams festiveDayImageParams2 = (RelativeLayout.LayoutParams)imageView2.getLayoutParams();
                    festiveDayImageParams2.height = height;
                    imageView2.setLayoutParams(festiveDayImageParams2);

                    TextView day;
                    day = (TextView)cellView.findViewById(R.id.text_view_day_of_month);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_day_of_month_small));
                    day = (TextView)cellView.findViewById(R.id.text_view_chinese_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));
                    day = (TextView)cellView.findViewById(R.id.text_view_hijri_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));
                    day = (TextView)cellView.findViewById(R.id.text_view_hindi_date);
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_hijri_hindi_lunar));

                    TextView festiveDay;
                    festiveDay = (TextView)cellView.findViewById(R.id.text_view_festive_day1);
                    festiveDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_festive));
                    festiveDay = (TextView)cellView.findViewById(R.id.text_view_festive_day2);
                    festiveDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_dialog_cell_festive));

                    cellView.findViewById(R.id.view_translucent_layer).setBackgroundResource(R.drawable.bg_gradient_translucent_gray_large);

                    // Of all the cell types, only this branch asks the presenter to schedule
                    // another event load.
                    presenter.scheduleEventsLoad();
                }
            }
        }, 100);
    }

    /**
     * This and the four methods below replace the contents of one presenter list with the newly
     * observed list. Clearing first means stale items never mix with new ones.
     */
    public void updateFestiveDays(List list) {
        presenter.cellLiveData.clear();
        presenter.cellLiveData.addAll(list);
    }

    public void updateHolidays(List list) {
        presenter.festLiveData.clear();
        presenter.festLiveData.addAll(list);
    }

    public void updateReminders(List list) {
        presenter.subtitleLiveData.clear();
        presenter.subtitleLiveData.addAll(list);
    }

    public void updateCalendarCells(List list) {
        presenter.titleLiveData.clear();
        presenter.titleLiveData.addAll(list);
    }

    public void updateEvents(List list) {
        presenter.eventLiveData.clear();
        presenter.eventLiveData.addAll(list);
    }

    /**
     * Also received when onResume posts this event while the dialog is registered, which triggers
     * a second delayed load after the one onResume started.
     */
    @Subscribe
    public void onEvent(ShowCalendarEvents event) {
        presenter.loadEventsDelayed();
    }

    /**
     * Opens the calendar's insert screen for this cell's day, using the same 1-based to 0-based
     * month shift as the festival path.
     */
    @Subscribe
    public void onEvent(AddEventToCalendar event) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, cell.getYear());
        cal.set(Calendar.MONTH, cell.getMonth() - 1);
        cal.set(Calendar.DAY_OF_MONTH, cell.getDay());
        showDate(cal.getTime());
    }

    @Override
    public void showNotes(final String currentNotes) {
        // Prefills the input with the current notes. Save passes the edited text to
        // presenter.saveNotes, and Cancel has no listener, so it only closes.
        View customView = View.inflate(requireContext(), R.layout.dialog_input, null);
        final EditText editText = (EditText) customView.findViewById(R.id.edit_text);
        editText.setHint(R.string.notes_hint);
        editText.setText(currentNotes);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.notes);
        builder.setView(customView);
        builder.setCancelable(true);

        builder.setPositiveButton(R.string.notes_save, (dialog, which) -> {
            CharSequence value = editText.getText();
            presenter.saveNotes(value.toString());
        });
        builder.setNegativeButton(R.string.cancel, null);

        // auto open keyboard
        Dialog dialog = builder.create();
        // Set before show so the keyboard opens with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        // Runs after show, so the caret sits after the prefilled text. For notes of 12 characters,
        // the selection is set to 12.
        editText.setSelection(editText.getText().length()); // set cursor to end
    }

    @Override
    public void refresh() {
        // Asks the user to confirm. Only the positive button calls presenter.loadNotes, and cancel
        // passes a null listener, so it just closes.
        AppUtils.showConfirmDialog(
                getActivity(),
                getString(R.string.notes_delete),
                getString(R.string.are_you_sure),
                getString(android.R.string.yes),
                getString(R.string.cancel),
                (dialog, which) -> presenter.loadNotes(),
                null
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void showTitle(String title) {
        // Records the press through o_2.E before opening the almanac screen with the title.
        o_2.E(getActivity(),"Calendar Cell Details Dialog","Pressed Almanac");
        AlmanacActivity.launch(getActivity(), title);
    }

    @Override
    public void showSubtitle(String subtitle) {
        // Records the press through o_2.E, then opens flight search with the subtitle and a true
        // flag.
        o_2.E(getActivity(),"Calendar Cell Details Dialog","Pressed Find Flights");
        FlightSearchActivity.launch(getActivity(), subtitle, true);
    }

    @Override
    public void showDate(Date date) {
        try {
            // Opens the calendar app's insert screen for an all-day event starting at the given
            // date's milliseconds, without a title.
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getTime());

            // Stamped for the same reason as in the festival path. On a missing app the presenter
            // is never told, and a toast is shown instead.
            lastCalendarLaunchTime = System.currentTimeMillis();

            startActivityForResult(intent, 9110);

            presenter.openCalendarApp();
        } catch (android.content.ActivityNotFoundException e) {
            showToastResId(R.string.calendar_app_missing);
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        // The base class uses this as the view model, so the presenter serves as both presenter
        // and view model.
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload only when more than a second has passed since the calendar app was launched
        if (System.currentTimeMillis() - lastCalendarLaunchTime > 1000) {
            Object[] objects = new Object[]{};
            Timber.d("System.currentTimeMillis() - startCalendarAppTime = " + String.valueOf(System.currentTimeMillis() - lastCalendarLaunchTime), objects);
            presenter.loadEventsDelayed();

            // The bus messages go out only after at least one calendar launch in this dialog. They
            // tell listeners to show events, reload this cell's month, and drop every month
            // fragment except this year and month.
            if (lastCalendarLaunchTime != 0) {
                // A no-argument Handler posts on the current thread's looper. The 100 ms delay
                // lets the resume finish before the messages go out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ShowCalendarEvents());
                        EventBus.getDefault().post(new LoadCalendarCell(cell.getYear(), cell.getMonth(), true));
                        EventBus.getDefault().post(new RemoveAllCalendarMonthFragmentExceptSpecifiedEvent(cell.getYear(), cell.getMonth()));
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering an object twice makes EventBus throw, so registration is checked first.
        // Subscriptions then last only while the dialog is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no bus event reaches a stopped dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }
}
