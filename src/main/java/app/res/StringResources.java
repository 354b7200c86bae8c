/*
 * Holds int resource identifiers for string entries, named after those entries. The eighteen
 * common_ values run consecutively from 2131886201 to 2131886218.
 */
package app.res;

public final class StringResources {

  public static final int common_google_play_services_enable_button = 2131886201;
  public static final int common_google_play_services_enable_text = 2131886202;
  public static final int common_google_play_services_enable_title = 2131886203;
  public static final int common_google_play_services_install_button = 2131886204;
  public static final int common_google_play_services_install_text = 2131886205;
  public static final int common_google_play_services_install_title = 2131886206;
  public static final int common_google_play_services_notification_channel_name = 2131886207;
  public static final int common_google_play_services_notification_ticker = 2131886208;
  public static final int common_google_play_services_unknown_issue = 2131886209;
  public static final int common_google_play_services_unsupported_text = 2131886210;
  public static final int common_google_play_services_update_button = 2131886211;
  public static final int common_google_play_services_update_text = 2131886212;
  public static final int common_google_play_services_update_title = 2131886213;
  public static final int common_google_play_services_updating_text = 2131886214;
  public static final int common_google_play_services_wear_update_text = 2131886215;
  public static final int common_open_on_phone = 2131886216;
  public static final int common_signin_button_text = 2131886217;
  public static final int common_signin_button_text_long = 2131886218;
  public static final int status_bar_notification_info_overflow = 2131887125;
  /**
   * This field is assigned in the static block rather than in its declaration, so it is not a
   * compile-time constant. Other classes read it once this class initialises instead of copying
   * its value in, and it must be set exactly once here.
   */
  public static final int default_web_client_id;

  static {
    default_web_client_id = 2131886242;
  }
}
