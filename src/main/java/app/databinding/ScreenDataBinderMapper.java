package app.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.info.ActivityLoginBinding;
import app.databinding.info.ActivityLoginEmailBinding;
import app.databinding.info.ActivityNotesBinding;
import app.databinding.info.ActivityFlightSearchBinding;
import app.databinding.info.ActivityInteractiveScreensBinding;
import app.databinding.info.ActivityHolidaysBinding;
import app.databinding.info.ActivityRegistrationBinding;
import app.databinding.info.ActivityVerifyAccountBinding;
import app.databinding.info.LongWeekendBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.info.CometariAirportItemBinding;
import app.databinding.info.AirportItemBinding;
import app.databinding.info.ActivityRalbeLiaBinding;
import app.databinding.info.ActivitySolarTermsBinding;
import app.databinding.info.ActivityPhotoViewPagerBinding;
import app.databinding.info.FentaVelBinding;
import app.databinding.info.FragmentYearActionsBinding;
import app.databinding.info.FragmentYearGalleryBinding;
import app.databinding.info.HolidayBinding;
import app.databinding.info.HolidayItemBinding;
import app.databinding.info.ItemActionBinding;
import app.databinding.info.ActivityCalendarEventsBinding;
import app.databinding.info.ActivityRegionAdditionalInfoBrateTixBinding;
import app.databinding.info.ActivitySettingsBinding;
import app.databinding.info.ActivityRegionAdditionalInfoZonePickerBinding;
import app.databinding.info.ItemCalendarNotes2Binding;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the binding objects of the app's layouts that are in this build (AppDataBinderMapper
 * lists every layout of the app and joins the build with the rest of its bindings). A layout's
 * root view carries the tag "layout/" + its name + "_0"; a view with another tag is refused.
 */
public class ScreenDataBinderMapper extends DataBinderMapper {

    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    static final SparseArray<String> tags = new SparseArray<>();
    static final SparseArray<Factory> factories = new SparseArray<>();
    static final Map<String, Integer> layoutIdsByTag = new HashMap<>();

    static void add(int layoutId, String name, Factory factory) {
        String tag = "layout/" + name + "_0";
        tags.put(layoutId, tag);
        factories.put(layoutId, factory);
        layoutIdsByTag.put(tag, layoutId);
    }

    static {
        add(R.layout.activity_region_additional_info_region_picker, "activity_region_additional_info_region_picker", ActivityRegionAdditionalInfoBrateTixBinding::new);
        add(R.layout.item_page, "item_page", ItemPageBinding::new);
        add(R.layout.item_page_detail, "item_page_detail", ItemPageDetailBinding::new);
        // --- notes
        add(R.layout.activity_notes, "activity_notes", ActivityNotesBinding::new);
        add(R.layout.item_calendar_notes_2, "item_calendar_notes_2", ItemCalendarNotes2Binding::new);
        // --- sign-in
        add(R.layout.activity_login, "activity_login", ActivityLoginBinding::new);
        add(R.layout.activity_login_email, "activity_login_email", ActivityLoginEmailBinding::new);
        add(R.layout.activity_registration, "activity_registration", ActivityRegistrationBinding::new);
        add(R.layout.activity_verify_account, "activity_verify_account", ActivityVerifyAccountBinding::new);
        // --- settings
        add(R.layout.activity_settings, "activity_settings", ActivitySettingsBinding::new);
        // --- start
        add(R.layout.activity_splash, "activity_splash", app.databinding.info.ActivitySplashBinding::new);
        add(R.layout.activity_on_boarding, "activity_on_boarding", app.databinding.info.ActivityOnBoardingBinding::new);
        add(R.layout.activity_main, "activity_main", app.databinding.info.ActivityMainBinding::new);
        // --- holidays
        add(R.layout.activity_photo_view_pager, "activity_photo_view_pager", ActivityPhotoViewPagerBinding::new);
        add(R.layout.activity_holidays, "activity_holidays", ActivityHolidaysBinding::new);
        add(R.layout.fragment_holiday, "fragment_holiday", HolidayBinding::new);
        add(R.layout.item_holiday, "item_holiday", HolidayItemBinding::new);
        add(R.layout.fragment_main_year_gallery_items, "fragment_main_year_gallery_items", FragmentYearGalleryBinding::new);
        add(R.layout.fragment_year_action_item, "fragment_year_action_item", FragmentYearActionsBinding::new);
        add(R.layout.layout_square_action_item, "layout_square_action_item", ItemActionBinding::new);
        add(R.layout.fragment_school_terms, "fragment_school_terms", FentaVelBinding::new);
        // --- screens
        add(R.layout.activity_flight_search, "activity_flight_search", ActivityFlightSearchBinding::new);
        add(R.layout.activity_interactive_screens, "activity_interactive_screens", ActivityInteractiveScreensBinding::new);
        add(R.layout.fragment_long_weekend, "fragment_long_weekend", LongWeekendBinding::new);
        add(R.layout.item_detail, "item_detail", ItemDetailBinding::new);
        add(R.layout.item_cometari_airport, "item_cometari_airport", CometariAirportItemBinding::new);
        add(R.layout.item_airport, "item_airport", AirportItemBinding::new);
        add(R.layout.activity_airport_search, "activity_airport_search", ActivityRalbeLiaBinding::new);
        add(R.layout.activity_solar_terms, "activity_solar_terms", ActivitySolarTermsBinding::new);
        add(R.layout.activity_calendar_events, "activity_calendar_events", ActivityCalendarEventsBinding::new);
        add(R.layout.activity_region_additional_info_zone_picker, "activity_region_additional_info_zone_picker", ActivityRegionAdditionalInfoZonePickerBinding::new);
        // --- start
        // --- home: month grid cells
        add(R.layout.layout_normal_day_cell_view, "layout_normal_day_cell_view", app.databinding.info.CalendarCellBinding::new);
        add(R.layout.layout_single_festive_day_cell_view, "layout_single_festive_day_cell_view", app.databinding.info.FestivalCellBinding::new);
        add(R.layout.layout_double_festive_day_cell_view, "layout_double_festive_day_cell_view", app.databinding.info.DetailCellBinding::new);
        add(R.layout.layout_icon_empty_cell_view, "layout_icon_empty_cell_view", app.databinding.info.EventCellBinding::new);
        add(R.layout.layout_empty_cell_view, "layout_empty_cell_view", app.databinding.info.MonthCellBinding::new);
        add(R.layout.layout_copyright_empty_cell_view, "layout_copyright_empty_cell_view", app.databinding.info.BasicCellBinding::new);
        // --- home: the day-details dialog
        add(R.layout.dialog_fragment_calendar_cell_details, "dialog_fragment_calendar_cell_details", app.databinding.info.DialogFragmentCalendarCellDetailsBinding::new);
        // --- home: the home tab
        add(R.layout.fragment_main_home, "fragment_main_home", app.databinding.info.ViewDataBindingBase::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = factories.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!tags.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + tags.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a merge root, so none is bound from several views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.viewModel:
                return "viewModel";
            default:
                return null;
        }
    }
}
