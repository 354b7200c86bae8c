/*
 * Maps this module's layout resource ids to their binding classes for the data binding runtime. At
 * class load, two static initializers fill the lookup tables, and nothing in this class changes
 * them afterwards. `layoutIds` turns a layout id into a local code from 1 to 68. `getDataBinder`
 * uses that code to pick a switch case, checks the root view's tag string, and constructs the
 * matching binding. `getLayoutId` runs the same link backwards, from tag string to layout id, and
 * `convertBrIdToString` names the two variable ids used here. `collectDependencies` lists the
 * other mappers that the runtime also consults for ids this one does not recognise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.info.ActivityRalbeLiaBinding;
import app.databinding.info.ActivityAlmanacBinding;
import app.databinding.info.ActivityChangePasswordBinding;
import app.databinding.info.ActivityRegionAdditionalInfoZonePickerBinding;
import app.databinding.info.LongWeekendBinding;
import app.databinding.info.ItemCalendarNotes2Binding;
import app.databinding.info.LayoutGalleryItemBinding;
import app.databinding.info.ListItemEmptyViewBinding;
import app.databinding.info.ActivityRegistrationBinding;
import app.databinding.info.ViewDataBindingBase;
import app.databinding.info.ItemCalendarNotes2HeaderBinding;
import app.databinding.info.EventCellBinding;
import app.databinding.info.ListItemEmptyViewSmallBinding;
import app.databinding.info.ActivitySettingsBinding;
import app.databinding.info.FragmentMainYearActionItemsBinding;
import app.databinding.info.CometariAirportItemBinding;
import app.databinding.info.LayoutMonthCalendarBinding;
import app.databinding.info.ListItemEmptyViewWithoutReloadBinding;
import app.databinding.info.ActivitySolarTermsBinding;
import app.databinding.info.FragmentYearGalleryBinding;
import app.databinding.info.ItemExhibitionBinding;
import app.databinding.info.LayoutMonthlyChineseZodiacBinding;
import app.databinding.info.ActivityFlightSearchBinding;
import app.databinding.info.ActivitySplashBinding;
import app.databinding.info.FragmentMoreInfoBinding;
import app.databinding.info.ItemFestiveDayHomeBinding;
import app.databinding.info.LayoutNoImageFestiveDayCellViewBinding;
import app.databinding.info.ActivityHolidaysBinding;
import app.databinding.info.ActivityVerifyAccountBinding;
import app.databinding.info.FentaVelBinding;
import app.databinding.info.HolidayItemBinding;
import app.databinding.info.CalendarCellBinding;
import app.databinding.info.ActivityInteractiveScreensBinding;
import app.databinding.info.DialogFragmentAlmanacDetailsBinding;
import app.databinding.info.FragmentYearActionsBinding;
import app.databinding.info.ItemSolarTermBinding;
import app.databinding.info.FestivalCellBinding;
import app.databinding.info.ActivityLoginBinding;
import app.databinding.info.DialogFragmentAzanBinding;
import app.databinding.info.FragmentYearGalleryItemBinding;
import app.databinding.info.ItemSolarTermHeaderBinding;
import app.databinding.info.ItemActionBinding;
import app.databinding.info.ActivityLoginEmailBinding;
import app.databinding.info.DialogFragmentCalendarCellDetailsBinding;
import app.calendar.databinding.info.FragmentLunarDisplayBinding;
import app.databinding.info.LayoutCalendarEventHomeLastViewBinding;
import app.databinding.info.LayoutTongshengActivityBinding;
import app.databinding.info.ActivityMainBinding;
import app.databinding.info.DialogFragmentLoadingBinding;
import app.databinding.info.AirportItemBinding;
import app.databinding.info.BasicCellBinding;
import app.databinding.info.LayoutWeekNumberBinding;
import app.databinding.info.ActivityNotesBinding;
import app.databinding.info.ActivityOnBoardingBinding;
import app.databinding.info.DialogFragmentNotificationBinding;
import app.databinding.info.ItemCalendarCellDetailsEventsBinding;
import app.databinding.info.DetailCellBinding;
import app.databinding.info.LayoutWeekdayLabelBinding;
import app.databinding.info.ActivityPhotoViewPagerBinding;
import app.databinding.info.FragmentExhibitionListBinding;
import app.databinding.info.ItemCalendarCellDetailsFestivalBinding;
import app.databinding.info.MonthCellBinding;
import app.databinding.info.LayoutWeekendCellViewBinding;
import app.databinding.info.ActivityRegionAdditionalInfoBrateTixBinding;
import app.databinding.info.HolidayBinding;
import app.databinding.info.ItemCalendarEventHomeBinding;
import app.databinding.info.LayoutFestiveDayHomeFooterBinding;
import app.databinding.info.LayoutZodiacEmptyViewSmallBinding;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A new layout must be added in three places: a constant together with its `layoutIds` entry, a
 * switch case in `getDataBinder`, and a `layoutIdsByTag` entry. Leaving any one out makes that
 * layout resolve in one direction but not the other.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes run from 1 to 68 in alphabetical order of layout name, and 0 is never used.
   * `SparseIntArray.get` returns 0 for a missing key, so 0 is what marks a layout id as unknown
   * here. `getDataBinder` splits its dispatch at 50: codes up to 50 must have their case in the
   * first switch. The second switch is only entered for codes above 50, so a case there with a
   * lower code would never be reached.
   */
  private static final int LAYOUT_ACTIVITYAIRPORTSEARCH = 1;
  private static final int LAYOUT_ACTIVITYALMANAC = 2;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;
  private static final int LAYOUT_ACTIVITYFLIGHTSEARCH = 4;
  private static final int LAYOUT_ACTIVITYHOLIDAYS = 5;
  private static final int LAYOUT_ACTIVITYINTERACTIVESCREENS = 6;
  private static final int LAYOUT_ACTIVITYLOGIN = 7;
  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 8;
  private static final int LAYOUT_ACTIVITYMAIN = 9;
  private static final int LAYOUT_ACTIVITYNOTES = 10;
  private static final int LAYOUT_ACTIVITYONBOARDING = 11;
  private static final int LAYOUT_ACTIVITYPHOTOVIEWPAGER = 12;
  private static final int LAYOUT_ACTIVITYREGIONADDITIONALINFOREGIONPICKER = 13;
  private static final int LAYOUT_ACTIVITYREGIONADDITIONALINFOZONEPICKER = 14;
  private static final int LAYOUT_ACTIVITYREGISTRATION = 15;
  private static final int LAYOUT_ACTIVITYSETTINGS = 16;
  private static final int LAYOUT_ACTIVITYSOLARTERMS = 17;
  private static final int LAYOUT_ACTIVITYSPLASH = 18;
  private static final int LAYOUT_ACTIVITYVERIFYACCOUNT = 19;
  private static final int LAYOUT_DIALOGFRAGMENTALMANACDETAILS = 20;
  private static final int LAYOUT_DIALOGFRAGMENTAZAN = 21;
  private static final int LAYOUT_DIALOGFRAGMENTCALENDARCELLDETAILS = 22;
  private static final int LAYOUT_DIALOGFRAGMENTLOADING = 23;
  private static final int LAYOUT_DIALOGFRAGMENTNOTIFICATION = 24;
  private static final int LAYOUT_FRAGMENTEXHIBITIONLIST = 25;
  /**
   * The fragment layouts from here to code 35 map to binding classes whose names often differ from
   * the layout name. Read the matching switch case rather than inferring the class from the name.
   */
  private static final int LAYOUT_FRAGMENTHOLIDAY = 26;
  private static final int LAYOUT_FRAGMENTLONGWEEKEND = 27;
  private static final int LAYOUT_FRAGMENTMAINHOME = 28;
  private static final int LAYOUT_FRAGMENTMAINYEARACTIONITEMS = 29;
  private static final int LAYOUT_FRAGMENTMAINYEARGALLERYITEMS = 30;
  private static final int LAYOUT_FRAGMENTMOREINFO = 31;
  private static final int LAYOUT_FRAGMENTSCHOOLTERMS = 32;
  private static final int LAYOUT_FRAGMENTYEARACTIONITEM = 33;
  private static final int LAYOUT_FRAGMENTYEARGALLERYITEM = 34;
  private static final int LAYOUT_FRAGMENTLUNARDISPLAY = 35;
  private static final int LAYOUT_ITEMAIRPORT = 36;
  private static final int LAYOUT_ITEMCALENDARCELLDETAILSEVENTS = 37;
  private static final int LAYOUT_ITEMCALENDARCELLDETAILSFESTIVAL = 38;
  private static final int LAYOUT_ITEMCALENDAREVENTHOME = 39;
  private static final int LAYOUT_ITEMCALENDARNOTES2 = 40;
  private static final int LAYOUT_ITEMCALENDARNOTES2HEADER = 41;
  private static final int LAYOUT_ITEMCOMETARIAIRPORT = 42;
  private static final int LAYOUT_ITEMEXHIBITION = 43;
  private static final int LAYOUT_ITEMFESTIVEDAYHOME = 44;
  private static final int LAYOUT_ITEMHOLIDAY = 45;
  private static final int LAYOUT_ITEMSOLARTERM = 46;
  private static final int LAYOUT_ITEMSOLARTERMHEADER = 47;
  private static final int LAYOUT_LAYOUTCALENDAREVENTHOMELASTVIEW = 48;
  /**
   * Several cell-view layouts from here on are bound by classes with generic names, such as
   * `BasicCellBinding` or `MonthCellBinding`. Only the switch case shows which class goes with
   * which layout.
   */
  private static final int LAYOUT_LAYOUTCOPYRIGHTEMPTYCELLVIEW = 49;
  private static final int LAYOUT_LAYOUTDOUBLEFESTIVEDAYCELLVIEW = 50;
  private static final int LAYOUT_LAYOUTEMPTYCELLVIEW = 51;
  private static final int LAYOUT_LAYOUTFESTIVEDAYHOMEFOOTER = 52;
  private static final int LAYOUT_LAYOUTGALLERYITEM = 53;
  private static final int LAYOUT_LAYOUTICONEMPTYCELLVIEW = 54;
  private static final int LAYOUT_LAYOUTMONTHCALENDAR = 55;
  private static final int LAYOUT_LAYOUTMONTHLYCHINESEZODIAC = 56;
  private static final int LAYOUT_LAYOUTNOIMAGEFESTIVEDAYCELLVIEW = 57;
  private static final int LAYOUT_LAYOUTNORMALDAYCELLVIEW = 58;
  private static final int LAYOUT_LAYOUTSINGLEFESTIVEDAYCELLVIEW = 59;
  private static final int LAYOUT_LAYOUTSQUAREACTIONITEM = 60;
  private static final int LAYOUT_LAYOUTTONGSHENGACTIVITY = 61;
  private static final int LAYOUT_LAYOUTWEEKNUMBER = 62;
  private static final int LAYOUT_LAYOUTWEEKDAYLABEL = 63;
  private static final int LAYOUT_LAYOUTWEEKENDCELLVIEW = 64;
  private static final int LAYOUT_LAYOUTZODIACEMPTYVIEWSMALL = 65;
  /**
   * The last three codes, 66 to 68, are also the highest. They are handled by the second switch in
   * `getDataBinder`.
   */
  private static final int LAYOUT_LISTITEMEMPTYVIEW = 66;
  private static final int LAYOUT_LISTITEMEMPTYVIEWSMALL = 67;
  private static final int LAYOUT_LISTITEMEMPTYVIEWWITHOUTRELOAD = 68;

  /**
   * Keys are `R.layout` ids and values are the local codes above. The initial capacity of 68
   * equals the number of entries, so filling the table causes no growth. A lookup for an id not
   * listed here yields 0, which both guards in `getDataBinder` reject, and the method then returns
   * null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(68);

  static {
    // This static block runs once, during class initialisation, before any method of the class can
    // read the table. For example, `R.layout.item_holiday` is stored with code 45, which
    // `getDataBinder` later turns into a `HolidayItemBinding`.
    layoutIds.put(R.layout.activity_airport_search, LAYOUT_ACTIVITYAIRPORTSEARCH);
    layoutIds.put(R.layout.activity_almanac, LAYOUT_ACTIVITYALMANAC);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_flight_search, LAYOUT_ACTIVITYFLIGHTSEARCH);
    layoutIds.put(R.layout.activity_holidays, LAYOUT_ACTIVITYHOLIDAYS);
    layoutIds.put(R.layout.activity_interactive_screens, LAYOUT_ACTIVITYINTERACTIVESCREENS);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_notes, LAYOUT_ACTIVITYNOTES);
    layoutIds.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    layoutIds.put(R.layout.activity_photo_view_pager, LAYOUT_ACTIVITYPHOTOVIEWPAGER);
    // The region picker layout gets code 13. Its binding class is
    // `ActivityRegionAdditionalInfoBrateTixBinding`, whose name does not follow the layout name.
    layoutIds.put(R.layout.activity_region_additional_info_region_picker, LAYOUT_ACTIVITYREGIONADDITIONALINFOREGIONPICKER);
    layoutIds.put(R.layout.activity_region_additional_info_zone_picker, LAYOUT_ACTIVITYREGIONADDITIONALINFOZONEPICKER);
    layoutIds.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_solar_terms, LAYOUT_ACTIVITYSOLARTERMS);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_verify_account, LAYOUT_ACTIVITYVERIFYACCOUNT);
    layoutIds.put(R.layout.dialog_fragment_almanac_details, LAYOUT_DIALOGFRAGMENTALMANACDETAILS);
    layoutIds.put(R.layout.dialog_fragment_azan, LAYOUT_DIALOGFRAGMENTAZAN);
    layoutIds.put(R.layout.dialog_fragment_calendar_cell_details, LAYOUT_DIALOGFRAGMENTCALENDARCELLDETAILS);
    layoutIds.put(R.layout.dialog_fragment_loading, LAYOUT_DIALOGFRAGMENTLOADING);
    layoutIds.put(R.layout.dialog_fragment_notification, LAYOUT_DIALOGFRAGMENTNOTIFICATION);
    layoutIds.put(R.layout.fragment_exhibition_list, LAYOUT_FRAGMENTEXHIBITIONLIST);
    layoutIds.put(R.layout.fragment_holiday, LAYOUT_FRAGMENTHOLIDAY);
    layoutIds.put(R.layout.fragment_long_weekend, LAYOUT_FRAGMENTLONGWEEKEND);
    layoutIds.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    layoutIds.put(R.layout.fragment_main_year_action_items, LAYOUT_FRAGMENTMAINYEARACTIONITEMS);
    layoutIds.put(R.layout.fragment_main_year_gallery_items, LAYOUT_FRAGMENTMAINYEARGALLERYITEMS);
    layoutIds.put(R.layout.fragment_more_info, LAYOUT_FRAGMENTMOREINFO);
    layoutIds.put(R.layout.fragment_school_terms, LAYOUT_FRAGMENTSCHOOLTERMS);
    layoutIds.put(R.layout.fragment_year_action_item, LAYOUT_FRAGMENTYEARACTIONITEM);
    layoutIds.put(R.layout.fragment_year_gallery_item, LAYOUT_FRAGMENTYEARGALLERYITEM);
    // The layout is named `fragment_yuno_lunar_display`, but the constant drops the `yuno` part.
    // Its binding class is imported from the `app.calendar.databinding.info` package rather than
    // from `app.databinding.info` like the others.
    layoutIds.put(R.layout.fragment_yuno_lunar_display, LAYOUT_FRAGMENTLUNARDISPLAY);
    layoutIds.put(R.layout.item_airport, LAYOUT_ITEMAIRPORT);
    layoutIds.put(R.layout.item_calendar_cell_details_events, LAYOUT_ITEMCALENDARCELLDETAILSEVENTS);
    layoutIds.put(R.layout.item_calendar_cell_details_festival, LAYOUT_ITEMCALENDARCELLDETAILSFESTIVAL);
    layoutIds.put(R.layout.item_calendar_event_home, LAYOUT_ITEMCALENDAREVENTHOME);
    layoutIds.put(R.layout.item_calendar_notes_2, LAYOUT_ITEMCALENDARNOTES2);
    layoutIds.put(R.layout.item_calendar_notes_2_header, LAYOUT_ITEMCALENDARNOTES2HEADER);
    layoutIds.put(R.layout.item_cometari_airport, LAYOUT_ITEMCOMETARIAIRPORT);
    layoutIds.put(R.layout.item_exhibition, LAYOUT_ITEMEXHIBITION);
    layoutIds.put(R.layout.item_festive_day_home, LAYOUT_ITEMFESTIVEDAYHOME);
    layoutIds.put(R.layout.item_holiday, LAYOUT_ITEMHOLIDAY);
    layoutIds.put(R.layout.item_solar_term, LAYOUT_ITEMSOLARTERM);
    layoutIds.put(R.layout.item_solar_term_header, LAYOUT_ITEMSOLARTERMHEADER);
    layoutIds.put(R.layout.layout_calendar_event_home_last_view, LAYOUT_LAYOUTCALENDAREVENTHOMELASTVIEW);
    layoutIds.put(R.layout.layout_copyright_empty_cell_view, LAYOUT_LAYOUTCOPYRIGHTEMPTYCELLVIEW);
    layoutIds.put(R.layout.layout_double_festive_day_cell_view, LAYOUT_LAYOUTDOUBLEFESTIVEDAYCELLVIEW);
    layoutIds.put(R.layout.layout_empty_cell_view, LAYOUT_LAYOUTEMPTYCELLVIEW);
    layoutIds.put(R.layout.layout_festive_day_home_footer, LAYOUT_LAYOUTFESTIVEDAYHOMEFOOTER);
    layoutIds.put(R.layout.layout_gallery_item, LAYOUT_LAYOUTGALLERYITEM);
    layoutIds.put(R.layout.layout_icon_empty_cell_view, LAYOUT_LAYOUTICONEMPTYCELLVIEW);
    layoutIds.put(R.layout.layout_month_calendar, LAYOUT_LAYOUTMONTHCALENDAR);
    layoutIds.put(R.layout.layout_monthly_chinese_zodiac, LAYOUT_LAYOUTMONTHLYCHINESEZODIAC);
    layoutIds.put(R.layout.layout_no_image_festive_day_cell_view, LAYOUT_LAYOUTNOIMAGEFESTIVEDAYCELLVIEW);
    // Code 58, the normal day cell, is among the codes above 50. It is dispatched by the second
    // switch in `getDataBinder`, not the first.
    layoutIds.put(R.layout.layout_normal_day_cell_view, LAYOUT_LAYOUTNORMALDAYCELLVIEW);
    layoutIds.put(R.layout.layout_single_festive_day_cell_view, LAYOUT_LAYOUTSINGLEFESTIVEDAYCELLVIEW);
    layoutIds.put(R.layout.layout_square_action_item, LAYOUT_LAYOUTSQUAREACTIONITEM);
    layoutIds.put(R.layout.layout_tongsheng_activity, LAYOUT_LAYOUTTONGSHENGACTIVITY);
    layoutIds.put(R.layout.layout_week_number, LAYOUT_LAYOUTWEEKNUMBER);
    layoutIds.put(R.layout.layout_weekday_label, LAYOUT_LAYOUTWEEKDAYLABEL);
    layoutIds.put(R.layout.layout_weekend_cell_view, LAYOUT_LAYOUTWEEKENDCELLVIEW);
    layoutIds.put(R.layout.layout_zodiac_empty_view_small, LAYOUT_LAYOUTZODIACEMPTYVIEWSMALL);
    layoutIds.put(R.layout.list_item_empty_view, LAYOUT_LISTITEMEMPTYVIEW);
    layoutIds.put(R.layout.list_item_empty_view_small, LAYOUT_LISTITEMEMPTYVIEWSMALL);
    layoutIds.put(R.layout.list_item_empty_view_without_reload, LAYOUT_LISTITEMEMPTYVIEWWITHOUTRELOAD);
  }

  /**
   * Each call returns a new list of three new mapper instances: the androidx base adapters mapper
   * and the two module mappers named here. The runtime asks these mappers for layout and variable
   * ids that this class does not know. Its own table covers only the 68 layouts listed above.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three `add` calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.calendar.extra.ExtraDataBinderMapper());
    result.add(new app.calendar.feature.FeatureDataBinderMapper());
    return result;
  }

  /**
   * Builds the binding for a single root view. First, the layout id is turned into a local code. A
   * code of 0 means the layout is not in this module, and the method returns null. Otherwise the
   * view's tag must be present and must equal the exact string expected for that layout, and the
   * matching binding class is constructed on `component` and `view`. A missing tag raises
   * `RuntimeException`, and a wrong tag raises `IllegalArgumentException`. Neither of these falls
   * back to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The local name holds the 1 to 68 code, not a resource id. For example,
    // `R.layout.activity_settings` gives 16, while a layout from another module gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // True for every known layout. Codes 1 to 50 either return or throw inside this block. Codes
    // 51 to 68 match no case in this switch and drop through to the second block.
    if(localizedLayoutId > 0) {
      // The root tag is the only check that the view really came from the requested layout. The
      // layout id alone is trusted just to choose which tag to expect.
      final Object tag = view.getTag();
      // A null tag is an error here, not a reason to return null. The exception reaches the
      // caller, so no other mapper gets a chance to bind the view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Each case returns or throws, so no case falls into the next one. Codes above 50 match
        // nothing here, and control leaves the switch and reaches the `localizedLayoutId > 50`
        // check.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYAIRPORTSEARCH: {
            // `equals` is called on the string literal, so a tag of another type, such as an
            // `Integer`, simply fails the test. The mismatch then becomes an
            // `IllegalArgumentException` instead of a cast error. Only the `_0` suffix is
            // accepted; a tag such as `layout/activity_airport_search_1` is rejected.
            if ("layout/activity_airport_search_0".equals(tag)) {
              // The airport search layout is bound by `ActivityRalbeLiaBinding`. The class name
              // does not follow the layout name, so this case is the only link between them.
              return new ActivityRalbeLiaBinding(component, view);
            }
            // The message carries the tag that was actually received. That makes it visible when a
            // view inflated from a different layout is passed in with this layout's id.
            throw new IllegalArgumentException("The tag for activity_airport_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYALMANAC: {
            if ("layout/activity_almanac_0".equals(tag)) {
              return new ActivityAlmanacBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_almanac is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
            if ("layout/activity_change_password_0".equals(tag)) {
              return new ActivityChangePasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFLIGHTSEARCH: {
            if ("layout/activity_flight_search_0".equals(tag)) {
              return new ActivityFlightSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_flight_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOLIDAYS: {
            if ("layout/activity_holidays_0".equals(tag)) {
              return new ActivityHolidaysBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_holidays is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINTERACTIVESCREENS: {
            if ("layout/activity_interactive_screens_0".equals(tag)) {
              return new ActivityInteractiveScreensBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_interactive_screens is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGINEMAIL: {
            if ("layout/activity_login_email_0".equals(tag)) {
              return new ActivityLoginEmailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTES: {
            if ("layout/activity_notes_0".equals(tag)) {
              return new ActivityNotesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYONBOARDING: {
            if ("layout/activity_on_boarding_0".equals(tag)) {
              return new ActivityOnBoardingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHOTOVIEWPAGER: {
            if ("layout/activity_photo_view_pager_0".equals(tag)) {
              return new ActivityPhotoViewPagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_photo_view_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGIONADDITIONALINFOREGIONPICKER: {
            if ("layout/activity_region_additional_info_region_picker_0".equals(tag)) {
              // Code 13 builds `ActivityRegionAdditionalInfoBrateTixBinding`. Only the layout and
              // tag names mention a region picker.
              return new ActivityRegionAdditionalInfoBrateTixBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_region_additional_info_region_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGIONADDITIONALINFOZONEPICKER: {
            if ("layout/activity_region_additional_info_zone_picker_0".equals(tag)) {
              return new ActivityRegionAdditionalInfoZonePickerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_region_additional_info_zone_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTRATION: {
            if ("layout/activity_registration_0".equals(tag)) {
              return new ActivityRegistrationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTINGS: {
            if ("layout/activity_settings_0".equals(tag)) {
              return new ActivitySettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSOLARTERMS: {
            if ("layout/activity_solar_terms_0".equals(tag)) {
              return new ActivitySolarTermsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_solar_terms is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVERIFYACCOUNT: {
            if ("layout/activity_verify_account_0".equals(tag)) {
              return new ActivityVerifyAccountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_verify_account is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFRAGMENTALMANACDETAILS: {
            if ("layout/dialog_fragment_almanac_details_0".equals(tag)) {
              return new DialogFragmentAlmanacDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_almanac_details is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFRAGMENTAZAN: {
            if ("layout/dialog_fragment_azan_0".equals(tag)) {
              return new DialogFragmentAzanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_azan is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFRAGMENTCALENDARCELLDETAILS: {
            if ("layout/dialog_fragment_calendar_cell_details_0".equals(tag)) {
              return new DialogFragmentCalendarCellDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_calendar_cell_details is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFRAGMENTLOADING: {
            if ("layout/dialog_fragment_loading_0".equals(tag)) {
              return new DialogFragmentLoadingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFRAGMENTNOTIFICATION: {
            if ("layout/dialog_fragment_notification_0".equals(tag)) {
              return new DialogFragmentNotificationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEXHIBITIONLIST: {
            if ("layout/fragment_exhibition_list_0".equals(tag)) {
              return new FragmentExhibitionListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_exhibition_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOLIDAY: {
            if ("layout/fragment_holiday_0".equals(tag)) {
              // `fragment_holiday` is bound by `HolidayBinding`, while `item_holiday` (code 45) is
              // bound by `HolidayItemBinding`. The two names are easy to swap by mistake.
              return new HolidayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_holiday is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLONGWEEKEND: {
            if ("layout/fragment_long_weekend_0".equals(tag)) {
              // The long weekend fragment uses `LongWeekendBinding`, whose name drops the
              // `Fragment` prefix seen in the layout name.
              return new LongWeekendBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_long_weekend is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINHOME: {
            if ("layout/fragment_main_home_0".equals(tag)) {
              // The main home fragment is bound by `ViewDataBindingBase`, which is constructed
              // like every other binding class in this switch.
              return new ViewDataBindingBase(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINYEARACTIONITEMS: {
            if ("layout/fragment_main_year_action_items_0".equals(tag)) {
              // Code 29, `fragment_main_year_action_items`, builds
              // `FragmentMainYearActionItemsBinding`. The similarly named
              // `fragment_year_action_item` (code 33) builds `FragmentYearActionsBinding`.
              return new FragmentMainYearActionItemsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_year_action_items is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINYEARGALLERYITEMS: {
            if ("layout/fragment_main_year_gallery_items_0".equals(tag)) {
              // Code 30, `fragment_main_year_gallery_items`, builds `FragmentYearGalleryBinding`.
              // The singular `fragment_year_gallery_item` (code 34) builds
              // `FragmentYearGalleryItemBinding`.
              return new FragmentYearGalleryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_year_gallery_items is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMOREINFO: {
            if ("layout/fragment_more_info_0".equals(tag)) {
              return new FragmentMoreInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_more_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSCHOOLTERMS: {
            if ("layout/fragment_school_terms_0".equals(tag)) {
              // The school terms fragment is bound by `FentaVelBinding`. This case is the only
              // place that pairs the two.
              return new FentaVelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_school_terms is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTYEARACTIONITEM: {
            if ("layout/fragment_year_action_item_0".equals(tag)) {
              return new FragmentYearActionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_year_action_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTYEARGALLERYITEM: {
            if ("layout/fragment_year_gallery_item_0".equals(tag)) {
              return new FragmentYearGalleryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_year_gallery_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLUNARDISPLAY: {
            if ("layout/fragment_yuno_lunar_display_0".equals(tag)) {
              // The tag keeps the `yuno` part of the layout name, even though the constant and the
              // binding class leave it out.
              return new FragmentLunarDisplayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yuno_lunar_display is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAIRPORT: {
            if ("layout/item_airport_0".equals(tag)) {
              // `item_airport` builds `AirportItemBinding`, and `item_cometari_airport` (code 42)
              // builds `CometariAirportItemBinding`. Each tag names its own layout, so the two
              // cannot be confused at runtime.
              return new AirportItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_airport is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCALENDARCELLDETAILSEVENTS: {
            if ("layout/item_calendar_cell_details_events_0".equals(tag)) {
              return new ItemCalendarCellDetailsEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_calendar_cell_details_events is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCALENDARCELLDETAILSFESTIVAL: {
            if ("layout/item_calendar_cell_details_festival_0".equals(tag)) {
              return new ItemCalendarCellDetailsFestivalBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_calendar_cell_details_festival is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCALENDAREVENTHOME: {
            if ("layout/item_calendar_event_home_0".equals(tag)) {
              return new ItemCalendarEventHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_calendar_event_home is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCALENDARNOTES2: {
            if ("layout/item_calendar_notes_2_0".equals(tag)) {
              return new ItemCalendarNotes2Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_calendar_notes_2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCALENDARNOTES2HEADER: {
            if ("layout/item_calendar_notes_2_header_0".equals(tag)) {
              return new ItemCalendarNotes2HeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_calendar_notes_2_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMETARIAIRPORT: {
            if ("layout/item_cometari_airport_0".equals(tag)) {
              return new CometariAirportItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cometari_airport is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEXHIBITION: {
            if ("layout/item_exhibition_0".equals(tag)) {
              return new ItemExhibitionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_exhibition is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFESTIVEDAYHOME: {
            if ("layout/item_festive_day_home_0".equals(tag)) {
              return new ItemFestiveDayHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_festive_day_home is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOLIDAY: {
            if ("layout/item_holiday_0".equals(tag)) {
              // The holiday list item layout is bound by `HolidayItemBinding`, distinct from the
              // fragment's `HolidayBinding` at code 26.
              return new HolidayItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_holiday is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSOLARTERM: {
            if ("layout/item_solar_term_0".equals(tag)) {
              return new ItemSolarTermBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_solar_term is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSOLARTERMHEADER: {
            if ("layout/item_solar_term_header_0".equals(tag)) {
              return new ItemSolarTermHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_solar_term_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCALENDAREVENTHOMELASTVIEW: {
            if ("layout/layout_calendar_event_home_last_view_0".equals(tag)) {
              return new LayoutCalendarEventHomeLastViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_calendar_event_home_last_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCOPYRIGHTEMPTYCELLVIEW: {
            if ("layout/layout_copyright_empty_cell_view_0".equals(tag)) {
              return new BasicCellBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_copyright_empty_cell_view is invalid. Received: " + tag);
          }
          // Code 50 is the last case in the first switch. Every higher code is handled by the
          // block that follows.
          case  LAYOUT_LAYOUTDOUBLEFESTIVEDAYCELLVIEW: {
            if ("layout/layout_double_festive_day_cell_view_0".equals(tag)) {
              // The double festive day cell layout is bound by `DetailCellBinding`.
              return new DetailCellBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_double_festive_day_cell_view is invalid. Received: " + tag);
          }
        }
      }
    }
    // This block is reached only for codes 51 to 68. Codes 1 to 50 have already returned or thrown
    // above, and an unknown layout has code 0. The tag is read and null-checked again here because
    // the first block's tag variable is out of scope.
    if(localizedLayoutId > 50) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // For example, `R.layout.layout_weekend_cell_view` gives code 64. It first passes the `>
        // 0` block with no matching case, then lands here and builds
        // `LayoutWeekendCellViewBinding`.
        switch(localizedLayoutId) {
          case  LAYOUT_LAYOUTEMPTYCELLVIEW: {
            if ("layout/layout_empty_cell_view_0".equals(tag)) {
              // The plain empty cell layout is bound by `MonthCellBinding`, a name that does not
              // mention an empty cell.
              return new MonthCellBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_empty_cell_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFESTIVEDAYHOMEFOOTER: {
            if ("layout/layout_festive_day_home_footer_0".equals(tag)) {
              return new LayoutFestiveDayHomeFooterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_festive_day_home_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTGALLERYITEM: {
            if ("layout/layout_gallery_item_0".equals(tag)) {
              return new LayoutGalleryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_gallery_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTICONEMPTYCELLVIEW: {
            if ("layout/layout_icon_empty_cell_view_0".equals(tag)) {
              // The icon empty cell layout is bound by `EventCellBinding`.
              return new EventCellBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_icon_empty_cell_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMONTHCALENDAR: {
            if ("layout/layout_month_calendar_0".equals(tag)) {
              return new LayoutMonthCalendarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_month_calendar is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMONTHLYCHINESEZODIAC: {
            if ("layout/layout_monthly_chinese_zodiac_0".equals(tag)) {
              return new LayoutMonthlyChineseZodiacBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_monthly_chinese_zodiac is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTNOIMAGEFESTIVEDAYCELLVIEW: {
            if ("layout/layout_no_image_festive_day_cell_view_0".equals(tag)) {
              return new LayoutNoImageFestiveDayCellViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_no_image_festive_day_cell_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTNORMALDAYCELLVIEW: {
            if ("layout/layout_normal_day_cell_view_0".equals(tag)) {
              // The normal day cell layout is bound by `CalendarCellBinding`.
              return new CalendarCellBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_normal_day_cell_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSINGLEFESTIVEDAYCELLVIEW: {
            if ("layout/layout_single_festive_day_cell_view_0".equals(tag)) {
              // The single festive day cell is bound by `FestivalCellBinding`. The double cell at
              // code 50 uses `DetailCellBinding`, and the no-image variant at code 57 uses
              // `LayoutNoImageFestiveDayCellViewBinding`.
              return new FestivalCellBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_single_festive_day_cell_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSQUAREACTIONITEM: {
            if ("layout/layout_square_action_item_0".equals(tag)) {
              // The square action item layout is bound by `ItemActionBinding`.
              return new ItemActionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_square_action_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTONGSHENGACTIVITY: {
            if ("layout/layout_tongsheng_activity_0".equals(tag)) {
              return new LayoutTongshengActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tongsheng_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTWEEKNUMBER: {
            if ("layout/layout_week_number_0".equals(tag)) {
              return new LayoutWeekNumberBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_week_number is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTWEEKDAYLABEL: {
            if ("layout/layout_weekday_label_0".equals(tag)) {
              return new LayoutWeekdayLabelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_weekday_label is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTWEEKENDCELLVIEW: {
            if ("layout/layout_weekend_cell_view_0".equals(tag)) {
              return new LayoutWeekendCellViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_weekend_cell_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTZODIACEMPTYVIEWSMALL: {
            if ("layout/layout_zodiac_empty_view_small_0".equals(tag)) {
              return new LayoutZodiacEmptyViewSmallBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_zodiac_empty_view_small is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMEMPTYVIEW: {
            if ("layout/list_item_empty_view_0".equals(tag)) {
              return new ListItemEmptyViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_empty_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMEMPTYVIEWSMALL: {
            if ("layout/list_item_empty_view_small_0".equals(tag)) {
              return new ListItemEmptyViewSmallBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_empty_view_small is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMEMPTYVIEWWITHOUTRELOAD: {
            if ("layout/list_item_empty_view_without_reload_0".equals(tag)) {
              return new ListItemEmptyViewWithoutReloadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_empty_view_without_reload is invalid. Received: " + tag);
          }
        }
      }
    }
    // This point is reached only when the layout id is unknown to `layoutIds`, because every known
    // code returns or throws above. Null tells the caller that this mapper has no binding for the
    // id.
    return null;
  }

  /**
   * The overload for a layout whose root is several views. A null or empty array gives null before
   * any lookup. For a known layout, only the first view's tag is examined, and a missing tag
   * raises `RuntimeException`. In every other case the method returns null, so it never constructs
   * a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is read, which is safe because the empty-array case has already returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // --- bind: the lookups DataBindingUtil makes besides getDataBinder: a root's tag back to its
  // layout (DataBindingUtil.bind of a view inflated without the binding), and the names of the
  // variable ids the layouts bind.
  private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<String, Integer>(68);

  static {
    // Keys are exactly the tag strings that `getDataBinder` compares against, and values are the
    // matching `R.layout` ids, so this table inverts the pairing used there. A tag added to a
    // switch case without an entry here resolves forwards but not backwards.
    layoutIdsByTag.put("layout/activity_airport_search_0", R.layout.activity_airport_search);
    layoutIdsByTag.put("layout/activity_almanac_0", R.layout.activity_almanac);
    layoutIdsByTag.put("layout/activity_change_password_0", R.layout.activity_change_password);
    layoutIdsByTag.put("layout/activity_flight_search_0", R.layout.activity_flight_search);
    layoutIdsByTag.put("layout/activity_holidays_0", R.layout.activity_holidays);
    layoutIdsByTag.put("layout/activity_interactive_screens_0", R.layout.activity_interactive_screens);
    layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
    layoutIdsByTag.put("layout/activity_login_email_0", R.layout.activity_login_email);
    layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
    layoutIdsByTag.put("layout/activity_notes_0", R.layout.activity_notes);
    layoutIdsByTag.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
    layoutIdsByTag.put("layout/activity_photo_view_pager_0", R.layout.activity_photo_view_pager);
    layoutIdsByTag.put("layout/activity_region_additional_info_region_picker_0", R.layout.activity_region_additional_info_region_picker);
    layoutIdsByTag.put("layout/activity_region_additional_info_zone_picker_0", R.layout.activity_region_additional_info_zone_picker);
    layoutIdsByTag.put("layout/activity_registration_0", R.layout.activity_registration);
    layoutIdsByTag.put("layout/activity_settings_0", R.layout.activity_settings);
    layoutIdsByTag.put("layout/activity_solar_terms_0", R.layout.activity_solar_terms);
    layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
    layoutIdsByTag.put("layout/activity_verify_account_0", R.layout.activity_verify_account);
    layoutIdsByTag.put("layout/dialog_fragment_almanac_details_0", R.layout.dialog_fragment_almanac_details);
    layoutIdsByTag.put("layout/dialog_fragment_azan_0", R.layout.dialog_fragment_azan);
    layoutIdsByTag.put("layout/dialog_fragment_calendar_cell_details_0", R.layout.dialog_fragment_calendar_cell_details);
    layoutIdsByTag.put("layout/dialog_fragment_loading_0", R.layout.dialog_fragment_loading);
    layoutIdsByTag.put("layout/dialog_fragment_notification_0", R.layout.dialog_fragment_notification);
    layoutIdsByTag.put("layout/fragment_exhibition_list_0", R.layout.fragment_exhibition_list);
    layoutIdsByTag.put("layout/fragment_holiday_0", R.layout.fragment_holiday);
    layoutIdsByTag.put("layout/fragment_long_weekend_0", R.layout.fragment_long_weekend);
    layoutIdsByTag.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
    layoutIdsByTag.put("layout/fragment_main_year_action_items_0", R.layout.fragment_main_year_action_items);
    layoutIdsByTag.put("layout/fragment_main_year_gallery_items_0", R.layout.fragment_main_year_gallery_items);
    layoutIdsByTag.put("layout/fragment_more_info_0", R.layout.fragment_more_info);
    layoutIdsByTag.put("layout/fragment_school_terms_0", R.layout.fragment_school_terms);
    layoutIdsByTag.put("layout/fragment_year_action_item_0", R.layout.fragment_year_action_item);
    layoutIdsByTag.put("layout/fragment_year_gallery_item_0", R.layout.fragment_year_gallery_item);
    // The key keeps `yuno` in both the tag and the resource name, matching the check in the code
    // 35 case.
    layoutIdsByTag.put("layout/fragment_yuno_lunar_display_0", R.layout.fragment_yuno_lunar_display);
    layoutIdsByTag.put("layout/item_airport_0", R.layout.item_airport);
    layoutIdsByTag.put("layout/item_calendar_cell_details_events_0", R.layout.item_calendar_cell_details_events);
    layoutIdsByTag.put("layout/item_calendar_cell_details_festival_0", R.layout.item_calendar_cell_details_festival);
    layoutIdsByTag.put("layout/item_calendar_event_home_0", R.layout.item_calendar_event_home);
    layoutIdsByTag.put("layout/item_calendar_notes_2_0", R.layout.item_calendar_notes_2);
    layoutIdsByTag.put("layout/item_calendar_notes_2_header_0", R.layout.item_calendar_notes_2_header);
    layoutIdsByTag.put("layout/item_cometari_airport_0", R.layout.item_cometari_airport);
    layoutIdsByTag.put("layout/item_exhibition_0", R.layout.item_exhibition);
    layoutIdsByTag.put("layout/item_festive_day_home_0", R.layout.item_festive_day_home);
    layoutIdsByTag.put("layout/item_holiday_0", R.layout.item_holiday);
    layoutIdsByTag.put("layout/item_solar_term_0", R.layout.item_solar_term);
    layoutIdsByTag.put("layout/item_solar_term_header_0", R.layout.item_solar_term_header);
    layoutIdsByTag.put("layout/layout_calendar_event_home_last_view_0", R.layout.layout_calendar_event_home_last_view);
    layoutIdsByTag.put("layout/layout_copyright_empty_cell_view_0", R.layout.layout_copyright_empty_cell_view);
    layoutIdsByTag.put("layout/layout_double_festive_day_cell_view_0", R.layout.layout_double_festive_day_cell_view);
    layoutIdsByTag.put("layout/layout_empty_cell_view_0", R.layout.layout_empty_cell_view);
    layoutIdsByTag.put("layout/layout_festive_day_home_footer_0", R.layout.layout_festive_day_home_footer);
    layoutIdsByTag.put("layout/layout_gallery_item_0", R.layout.layout_gallery_item);
    layoutIdsByTag.put("layout/layout_icon_empty_cell_view_0", R.layout.layout_icon_empty_cell_view);
    layoutIdsByTag.put("layout/layout_month_calendar_0", R.layout.layout_month_calendar);
    layoutIdsByTag.put("layout/layout_monthly_chinese_zodiac_0", R.layout.layout_monthly_chinese_zodiac);
    layoutIdsByTag.put("layout/layout_no_image_festive_day_cell_view_0", R.layout.layout_no_image_festive_day_cell_view);
    layoutIdsByTag.put("layout/layout_normal_day_cell_view_0", R.layout.layout_normal_day_cell_view);
    layoutIdsByTag.put("layout/layout_single_festive_day_cell_view_0", R.layout.layout_single_festive_day_cell_view);
    layoutIdsByTag.put("layout/layout_square_action_item_0", R.layout.layout_square_action_item);
    layoutIdsByTag.put("layout/layout_tongsheng_activity_0", R.layout.layout_tongsheng_activity);
    layoutIdsByTag.put("layout/layout_week_number_0", R.layout.layout_week_number);
    layoutIdsByTag.put("layout/layout_weekday_label_0", R.layout.layout_weekday_label);
    layoutIdsByTag.put("layout/layout_weekend_cell_view_0", R.layout.layout_weekend_cell_view);
    layoutIdsByTag.put("layout/layout_zodiac_empty_view_small_0", R.layout.layout_zodiac_empty_view_small);
    layoutIdsByTag.put("layout/list_item_empty_view_0", R.layout.list_item_empty_view);
    layoutIdsByTag.put("layout/list_item_empty_view_small_0", R.layout.list_item_empty_view_small);
    layoutIdsByTag.put("layout/list_item_empty_view_without_reload_0", R.layout.list_item_empty_view_without_reload);
  }

  /**
   * Turns a root tag back into its layout resource id. A null tag gives 0 without a lookup. A tag
   * not in the table, including one with a suffix other than `_0`, also gives 0. For example,
   * `"layout/item_holiday_0"` yields `R.layout.item_holiday`, while `"layout/item_holiday_1"`
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = layoutIdsByTag.get(tag);
    // `HashMap.get` returns null for a missing key. The ternary turns that into 0 before unboxing,
    // because unboxing a null `Integer` would throw `NullPointerException`.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Gives the variable name for a `BR` id, which the runtime needs when it reports or looks up
   * bound variables by name. Only `BR._all` and `BR.viewModel` are named here, and any other id
   * yields null. The switch compiles only because both `BR` fields are compile-time constants.
   */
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
