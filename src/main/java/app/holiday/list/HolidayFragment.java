/*
 * Shows one year's holidays in a RecyclerView, filtered by a month spinner, with native ads handed
 * to the adapter. onCreate links the injected HolidayListViewModel back to this fragment, wires
 * the adapter's click and ad callbacks, and copies the "year" argument into the view model.
 * onCreateView binds the list and observes festDayList, and onViewCreated fills the spinner.
 * Picking a month sets the view model's year and month and asks it to refresh; results come back
 * through festDayList and scrollToNextHoliday. Between onStart and onStop, EventBus progress
 * events are copied into the view model's progress fields.
 */
package app.holiday.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdConfig;
import app.ui.base.BaseFragment;
import app.billing.purchase.CalendarHelper;
import app.calendar.holiday.list.adapter.HolidayItemViewModel;
import app.calendar.holiday.list.adapter.NativeAdHolidayListAdapter;
import app.databinding.info.HolidayBinding;
import app.ui.base.BaseViewModel;
import app.shared.utils.date.DateFormatter;
import calendar.util.CalendarUtil;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;

import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadingProgressBarEvent;
import com.velrobex.yunocalendar.model.GalleryItem;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity;

import e.b.k.l_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class HolidayFragment extends BaseFragment implements HolidayFragmentView {

    /**
     * Year whose holidays are shown, taken from the "year" argument in onCreate.
     */
    public int year;
    /**
     * Spinner position of the month filter: -1 when nothing is chosen, 0 for the all-months entry,
     * 1 to 12 for a month.
     */
    public int month;

    @Inject
    public HolidayListViewModel presenter;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public NativeAdHolidayListAdapter holidayAdapter;
    public Context context;
    public HolidayBinding binding;

    /**
     * Returns null, not an empty list, when the fragment has no native ad loader; loadAds turns
     * that null into an empty list.
     */
    public static List fetchNativeAds(final HolidayFragment fragment, final String adUnitId, final int count) {
        return fragment.getNativeAdLoader() != null
                ? fragment.getNativeAdLoader().loadNativeAds(fragment.getActivity(), adUnitId, count)
                : null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any refresh, because the view model's load callbacks call
        // view.scrollToNextHoliday and view.showError.
        presenter.view = this;

        this.holidayAdapter.listener = holidayActionListener;
        this.holidayAdapter.activity = getActivity();

        // loadAds asks fetchNativeAds for count ads with the list ad unit id and returns them in a
        // new list. onAdsLoaded replaces the adapter's nativeAds with a batch and redraws.
        this.holidayAdapter.nativeAdListener = new NativeAdHolidayListAdapter.NativeAdListener() {
            @Override
            public ArrayList loadAds(int count) throws Exception {
                Timber.d("Requesting for " + count + " native ads");

                ArrayList unifiedNativeAds = new ArrayList<>();

                List admobNativeAdList = fetchNativeAds(HolidayFragment.this,
                        getActivity().getString(R.string.list_item_native_ads_ad_unit_id), count);
                if (admobNativeAdList == null) {
                    admobNativeAdList = new ArrayList<>();
                }
                Timber.d("Generic native ads retrieved: " + admobNativeAdList.size());
                unifiedNativeAds.addAll(admobNativeAdList);
                Timber.d("Total ads retrieved: " + unifiedNativeAds.size());
                return unifiedNativeAds;
            }

            @Override
            public void onAdsLoaded(ArrayList ads) throws Exception {
                if (holidayAdapter.nativeAds == null) {
                    holidayAdapter.nativeAds = new ArrayList<>();
                }
                // Cleared first so the adapter keeps only the latest batch instead of appending it
                // to earlier ones.
                holidayAdapter.nativeAds.clear();
                holidayAdapter.nativeAds.addAll(ads);
                holidayAdapter.notifyDataSetChanged();
            }
        };
        // getArguments() must not be null here; without a "year" key, the current calendar year is
        // used.
        this.year = this.getArguments().getInt("year", Calendar.getInstance().get(Calendar.YEAR));
        // The view model reads its own year field when loading, so it needs this copy.
        this.presenter.year = this.year;
    }

    @Override
    public BaseViewModel getViewModel() {
        return this.presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_holiday;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The cast holds only while getLayoutResId names a layout that binds to HolidayBinding.
        this.binding = (HolidayBinding) super.binding;

        this.context = getActivity();

        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        // 48 is Gravity.TOP
        new b.w.a.a(48, null).a(this.binding.recyclerView);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.binding.recyclerView.setAdapter(this.holidayAdapter);
        // Each delivered list is copied into presenter.festDays, with this fragment's view as the
        // observing owner.
        this.presenter.festDayList.observe(getViewLifecycleOwner(), this::onHolidaysChanged);
        return view;
    }

    /**
     * Replaces the contents of the view model's festDays with the delivered list, keeping the same
     * ObservableList instance.
     */
    public void onHolidaysChanged(final List<FestDay> festDays) {
        this.presenter.festDays.clear();
        this.presenter.festDays.addAll(festDays);
    }

    public HolidayItemViewModel.HolidayItemListener holidayActionListener
            = new HolidayItemViewModel.HolidayItemListener() {
        @Override
        public void onDayClicked(final FestDay day, final int position) {
            // Yes/no dialog asking whether to add the tapped holiday to the device calendar.
            final l_2.a builder = new l_2.a(context);
            builder.i(R.string.add_to_calendar_title);

            final String addToCalendarMessage;
            addToCalendarMessage = String.format(getString(R.string.add_to_calendar_message),
                    CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), day));

            builder.a.h = addToCalendarMessage;
            builder.d(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    //Do nothing.
                }
            });
            builder.g(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    //Start calendar intent.
                    try {
                        // Starts from the current moment and overwrites only year, month and day,
                        // so the time of day stays as now.
                        final Calendar beginCal = Calendar.getInstance();
                        beginCal.set(Calendar.YEAR, day.getYear());
                        // FestDay months are 1-based and Calendar.MONTH is 0-based: getMonth() 3
                        // becomes 2, which is March.
                        beginCal.set(Calendar.MONTH, day.getMonth() - 1);
                        beginCal.set(Calendar.DAY_OF_MONTH, day.getDay());

                        final Intent intent = new Intent(Intent.ACTION_INSERT)
                                .setData(Events.CONTENT_URI)
                                .putExtra(Events.ALL_DAY, true)
                                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginCal.getTimeInMillis())
                                .putExtra(Events.TITLE, CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), day));
                        // Throws ActivityNotFoundException when no app handles the insert. The log
                        // and clearEvents below then do not run.
                        startActivity(intent);
                        if (getActivity() != null) {
                            o_2.E(getActivity(), "Holiday Screen", "Started Intent to Save Event");
                        }
                        // Reached only when startActivity returned without throwing.
                        presenter.repository.clearEvents();
                    } catch (final ActivityNotFoundException e) {
                        AppUtils.showToast(context, R.string.calendar_app_missing);
                        if (getActivity() != null) {
                            o_2.E(getActivity(), "Error", "Failed to save holiday event because Calendar app is missing.");
                        }
                    }
                }
            });
            builder.a().show();
        }

        @Override
        public void onDayLongClicked(final FestDay day, final int position) {
            // The image source is chosen in order. No image URL gives the no_image drawable.
            // Otherwise a drawable named by getImageName() in this package wins. When
            // getIdentifier finds no such drawable it returns 0, and the URL is used.
            if (!TextUtils.isEmpty(day.getImageUrl())) {
                final int resourceId = getActivity().getResources().getIdentifier(day.getImageName(), "drawable", getActivity().getPackageName());
                if (resourceId == 0) {
                    PhotoViewPagerActivity.startWithItem(getActivity(), new GalleryItem(CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), day),
                            day.getImageUrl()));
                } else {
                    PhotoViewPagerActivity.startWithItem(getActivity(),
                            new GalleryItem(CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), day),
                                    resourceId));
                }
            } else {
                PhotoViewPagerActivity.startWithItem(getActivity(),
                        new GalleryItem(CalendarUtil.getFestivalTitle(presenter.repository.getLanguage(), day),
                                R.drawable.no_image));
            }
        }

        @Override
        public void onChanged() {

        }
    };

    @Override
    public void scrollToNextHoliday() {

        // Nothing is scrolled when the ads are removed (ad state NO).
        if (AdConfig.state == AdConfig.AdState.NO) {
            return;
        }

        // Runs 750 ms later on the RecyclerView. It finds the first adapter item that is not null
        // and not hasPassed(), then scrolls only if that item lies outside the visible range,
        // aiming one row past it so a neighbour also shows. Example: target 5 with first visible
        // 10 scrolls to 4; target 20 with last visible 12 scrolls to 21, or to 20 when 20 is the
        // last index.
        this.binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (holidayAdapter.days.size() > 0) {
                    // Scroll Recycler View
                    for (int i = 0; i < holidayAdapter.getItemCount(); i++) {
                        // Positions whose getItem is null are skipped and never chosen as the
                        // target.
                        if (holidayAdapter.getItem(i) == null) {
                            continue;
                        }
                        if (!holidayAdapter.getItem(i).hasPassed()) {

                            int firstVisibleItemPosition = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            int lastVisibleItemPosition = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findLastVisibleItemPosition();


                            if (i < firstVisibleItemPosition) {
                                if ((i - 1) >= 0) {
                                    binding.recyclerView.smoothScrollToPosition(i - 1);
                                } else {
                                    binding.recyclerView.smoothScrollToPosition(i);
                                }

                            } else if (i > lastVisibleItemPosition) {
                                if ((i + 1) <= holidayAdapter.getItemCount() - 1) {
                                    binding.recyclerView.smoothScrollToPosition(i + 1);
                                } else {
                                    binding.recyclerView.smoothScrollToPosition(i);
                                }
                            } else {
                                // already in viewpoint, do nothing
                            }
                            // Stops after the first upcoming holiday, whether or not a scroll was
                            // needed.
                            break;
                        }
                    }
                }
            }
        }, 750);
    }

    public int getColumnCount() {
        return 1;
    }


    /**
     * Copies one LoadingProgressBarEvent into the view model's progress fields, formatting the
     * event's calendar as dd MMM yyyy. Events arrive only while the fragment is registered,
     * between onStart and onStop.
     */
    @Subscribe
    public void onEvent(final LoadingProgressBarEvent event) {
        this.presenter.maxProgress.set(event.getMaxValue());
        this.presenter.progressValue.set(event.getProgressValue());
        this.presenter.progressDate.set(DateFormatter.format(event.getCalendar().getTime(), "dd MMM yyyy"));
        this.presenter.progressVisible.set(event.isDisplayProgressBar());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check means registration is attempted at most once; onStop reverses it.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no progress event reaches the fragment after it
        // stops.
        if (EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Day 1 is set first so each month change below formats that month. If today's day were
        // left as 31, setting February would roll the date into March and repeat a name.
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // context is set in onCreateView, which runs before this method.
        final SimpleDateFormat sdf = new SimpleDateFormat("MMMM", CalendarHelper.getPreferredLocale(context));
        // Thirteen entries: index 0 is the all-months label and indices 1 to 12 are month names. A
        // spinner position therefore equals the 1-based month number the view model filters on.
        final ArrayList<String> months = new ArrayList<String>();
        months.add(getString(R.string.all_months));
        for (int i = 0; i < 12; i++) {
            cal.set(Calendar.MONTH, i);
            final String month = sdf.format(cal.getTime());
            months.add(month);
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, months);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.monthSpinner.setAdapter(adapter);
        binding.monthSpinner.setOnItemSelectedListener(monthSelectedListener);

        // Both start at -1, which loadHolidays treats like 0, as the whole year.
        this.month = -1;
        this.presenter.month = -1;
        Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * On selection, the spinner position becomes the month for both this fragment and the view
     * model. For example, position 3 filters to month 3 and position 0 loads the whole year.
     * scheduleRefresh is then called, and it does nothing unless the view model's
     * hasPendingRefresh is already true.
     */
    public AdapterView.OnItemSelectedListener monthSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            Timber.d("month onItemSelected: " + position);
            if (position >= 0) {
                HolidayFragment.this.month = position;

                // Copies year again so the refresh uses this page's year.
                presenter.year = year;
                presenter.month = position;
                presenter.scheduleRefresh();

                if (getActivity() != null) {
                    o_2.E(getActivity(), "Holiday Filter", "Month: " + HolidayFragment.this.month);
                }

            } else {
                HolidayFragment.this.month = -1;
            }
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
            Timber.d("month onNothingSelected");
            HolidayFragment.this.month = -1;

        }
    };
}
