/*
 * Shows one year of long weekends as a flow of month views and offers two zoom modes driven by
 * EventBus events. onCreateView reads the year, the special-screen flag and the tab position, then
 * asks the view model to load. showLongWeekend builds the month views and, 200 ms later,
 * LongWeekendLayoutRunnable moves the content into a ZoomLayout and sets zoomInitialized.
 * OnZoomMenuClick events then either zoom that layout in place or render the content to a cached
 * JPEG shown in a PhotoView. Every branch acts only when the event's tab position matches this
 * fragment's.
 */
package app.ui.longweekend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.billing.purchase.CalendarHelper;
import app.databinding.info.LongWeekendBinding;
import app.ui.base.BaseViewModel;
import app.ui.base.BaseFragment;
import app.ui.zoom.CalendarCellCallback;
import app.ui.zoom.ZoomCallback;
import app.shared.utils.date.DateFormatter;

import com.bumptech.glide.Glide;
import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;

import calendar.util.CalendarUtil;

import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.zoom.ZoomLayout;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.ChangeToTouchMode;
import com.velrobex.yunocalendar.eventbus.ChangeToZoomMode;
import com.velrobex.yunocalendar.eventbus.OnZoomMenuClick;
import com.velrobex.yunocalendar.eventbus.ShowHideZoomMenuItem;

import org.greenrobot.eventbus.EventBus;

import app.ui.longweekend.view.LongWeekendMonthView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

import org.greenrobot.eventbus.Subscribe;

public class LongWeekendFragment extends BaseFragment implements LongWeekendView {
    public CalendarCellCallback cellCallback;
    public Bitmap cellBitmap;
    public PhotoView photoView;
    public ZoomLayout zoomLayout;
    public Context context;
    public Button selectRegionButton;
    public boolean isSpecialScreen = false;
    public boolean showRegionPrompt = false;
    public int regionId;
    /**
     * tabPosition stays -1 until it is read from the arguments; -1 is also the default when the
     * key is missing.
     */
    public int year, tabPosition = -1;
    public TextView titleView;
    public LinearLayout contentLayout;
    public RelativeLayout promptRegion;
    public FlowLayout monthsLayout;
    public LongWeekendYear longWeekendYear;
    /**
     * Set once by LongWeekendLayoutRunnable; until then zoomLayout is null, and in-place zoom is
     * skipped.
     */
    public boolean zoomInitialized = false;

    /**
     * One empty callback shared by every month view this fragment creates.
     */
    public ZoomCallback zoomCallback = new ZoomCallback() {};

    @Inject
    public LongWeekendViewModel viewModel;

    public LongWeekendBinding binding;

    /**
     * These arguments are read back in onCreateView under the same keys.
     */
    public static LongWeekendFragment newInstance(int year, boolean isSpecialScreen, int position) {
        LongWeekendFragment longWeekendFragment = new LongWeekendFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putBoolean("isSpecialScreenKey", isSpecialScreen);
        args.putInt("tabPosition", position);
        longWeekendFragment.setArguments(args);
        return longWeekendFragment;
    }

    @Override
    public void onCellSelected(CalCell cell) {
        // Ignores a null cell, and does nothing when no callback has been assigned.
        if (cell != null && cellCallback != null) {
            cellCallback.onCellSelected(cell);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this fragment the view the view model calls back, before any load starts in
        // onCreateView.
        viewModel.value = this;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        LongWeekendBinding binding = (LongWeekendBinding) super.binding;
        this.binding = binding;
        context = getContext();
        showRegionPrompt = false;
        Bundle arguments = getArguments();
        // Missing arguments fall back to the current calendar year, a normal screen, and tab -1.
        year = arguments.getInt("year", Calendar.getInstance().get(Calendar.YEAR));
        isSpecialScreen = arguments.getBoolean("isSpecialScreenKey", false);
        tabPosition = arguments.getInt("tabPosition", -1);

        titleView = ret.findViewById(R.id.text_view_title);
        contentLayout = ret.findViewById(R.id.linear_layout_content);
        photoView = ret.findViewById(R.id.photo_view);
        monthsLayout = ret.findViewById(R.id.flow_layout);

        promptRegion = ret.findViewById(R.id.relative_layout_prompt_region);
        selectRegionButton = ret.findViewById(R.id.button_select_region);

        if (showRegionPrompt) {
            promptRegion.setVisibility(View.VISIBLE);
            selectRegionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LongWeekendFragment fragment = LongWeekendFragment.this;
                    CalendarUtil.showBrateTix(fragment.context, false, true, new RegionSelectListener(fragment));
                }
            });
        } else {
            hidePromptAndLoad();
        }

        EventBus.getDefault().post(new ShowHideZoomMenuItem(true));
        return ret;
    }

    public final File createCacheFile(int month) {
        // The name joins the time formatted with yyyyMMdd_hhmm, then "_4_", the preferred
        // language, "_" and the month argument; a language "en" and a month of 7 give a name
        // ending "_4_en_7".
        String fileName = DateFormatter.format(new Date(), "yyyyMMdd_hhmm") + "_4_" + CalendarHelper.getPreferredLanguage(context) + "_" + month;
        // The suffix keeps normal and special screens apart: "_longweekend" versus
        // "_speciallongweekend", both in the app cache directory.
        File file = !isSpecialScreen ? new File(getContext().getCacheDir() + "/" + fileName + "_longweekend")
                : new File(getContext().getCacheDir() + "/" + fileName + "_speciallongweekend");
        return file;
    }


    public final void hidePromptAndLoad() {
        promptRegion.setVisibility(View.GONE);

        // Both branches load the same year with a null id; only the normal screen also builds the
        // title "Long Weekend " plus the year and hands it to o_2.F when a context exists.
        if (isSpecialScreen) {
            viewModel.loadLongWeekend(year, null);
        } else {
            viewModel.loadLongWeekend(year, null);
            String title = "Long Weekend " + year;
            if (getContext() != null) {
                o_2.F(getContext(), title);
            }
        }
    }

    public final void saveBitmap(Bitmap bitmap, int month) {
        File file = createCacheFile(month);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes a JPEG at quality 100 into the cache file; open and write errors are caught
            // inside this method, so callers get no exception.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        }
    }

    @Subscribe
    public void onEvent(OnZoomMenuClick zoom) {
        // GONE is set by hidePromptAndLoad, so zoom events are handled only after a load has been
        // requested.
        if (promptRegion.getVisibility() == View.GONE) {
            if (zoom.isNonPhotoViewModeZoom()) {
                // zoomInitialized guards against a null zoomLayout before
                // LongWeekendLayoutRunnable has run.
                if (zoomInitialized && zoom.getTabPosition() == tabPosition) {
                    // zoom in by a factor of 1.5 from the current zoom
                    com.otaliastudios.zoom.ZoomEngine engine = zoomLayout.getEngine();
                    // Each click multiplies the current zoom by 1.5, so 1.0 becomes 1.5 and then
                    // 2.25; the true argument asks for an animated change.
                    engine.realZoomTo(engine.getRealZoom() * 1.5f, true);
                }
            } else if (zoom.getTabPosition() != tabPosition) {
                // Only the tab the click was meant for reacts.
            } else if (zoom.isEnterZoomMode()) {
                // The year is passed as the file-name suffix; a new snapshot is drawn only when no
                // file with the current name exists, and otherwise that file is reused.
                boolean drawableResForExport = !createCacheFile(year).exists();
                if (drawableResForExport) {
                    // The gradient is set only for the snapshot so that it is drawn into the JPEG,
                    // and it is removed again after drawing.
                    contentLayout.setBackgroundResource(R.drawable.bg_gradient1);
                    // Uses the content's laid-out size; Bitmap.createBitmap throws if the width or
                    // height is 0, so the content must be laid out first.
                    cellBitmap = Bitmap.createBitmap(contentLayout.getWidth(), contentLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(cellBitmap);
                    contentLayout.draw(canvas);
                    saveBitmap(cellBitmap, year);
                    // The bitmap is freed right after saving, because the PhotoView is loaded from
                    // the file and not from this bitmap.
                    cellBitmap.recycle();
                    cellBitmap = null;
                    contentLayout.setBackground(null);
                }

                // Glide reads the cached file into the PhotoView asynchronously.
                Glide.with(context)
                        .load(createCacheFile(year))
                        .into(photoView);

                AppUtils.fadeIn(photoView, 10, 500L, new NoOpZoomListener(this));
                photoView.setVisibility(View.VISIBLE);
                // Posts ChangeToZoomMode once the snapshot view is made visible; the exit branch
                // below posts ChangeToTouchMode instead.
                EventBus.getDefault().post(new ChangeToZoomMode());
            } else {
                // Leaving snapshot mode hides the PhotoView and drops its image, so the view no
                // longer holds the decoded picture.
                photoView.setVisibility(View.GONE);
                photoView.setImageDrawable(null);
                EventBus.getDefault().post(new ChangeToTouchMode());
            }
        }
    }

    @Override
    public void showLongWeekend(LongWeekendYear holidayList) {
        longWeekendYear = holidayList;
        // Posting to monthsLayout runs the rebuild on the UI thread once the view is attached.
        monthsLayout.post(() -> {
            // Each month view gets the window width less 32 dp of margin.
            int width = AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(context, 32.0F);
            // Clearing first keeps a repeated load from adding a second set of months.
            monthsLayout.removeAllViews();
            for (int i = 0; i < holidayList.getLongWeekendMonths().size(); i++) {
                LongWeekendMonthView monthView = new LongWeekendMonthView(context, width, zoomCallback, (LongWeekendMonth) holidayList.getLongWeekendMonths().get(i));
                monthsLayout.addView(monthView);
            }
            titleView.setText(holidayList.getTitle());

            // The 200 ms delay gives the new month views time to be laid out, since
            // LongWeekendLayoutRunnable reads the content's width and height.
            binding.layoutRoot.postDelayed(new LongWeekendLayoutRunnable(this), 200L);
        });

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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.title.set(viewModel.getString(R.string.calendar_copyright));
        viewModel.setLoading(true);
        viewModel.setEmpty(false);
    }

    @Override
    public int getBindingVariable() {
        // Returns the fixed value 1.
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_long_weekend;
    }
}
