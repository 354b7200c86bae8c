/*
 * Declares named int constants grouped by topic, such as languages, feedback, SSL errors, ads,
 * themes, purchases and terms of use; the class holds no logic.
 */
package app.res.ids;

/**
 * Being static final ints, these are compile-time constants: callers get the values copied in when
 * they are compiled, so changing one needs those callers rebuilt, and the constants can serve as
 * switch case labels.
 */
public final class StringIds
{
  /**
   * Compare these values only for equality, because declaration order does not follow numeric
   * order; for example, ok is 2131886907 but the next constant, cancel, is 2131886189.
   */
  public static final int ok = 2131886907;
  public static final int cancel = 2131886189;
  public static final int yes = 2131887349;
  public static final int no = 2131886888;
  public static final int confirm = 2131886219;
  public static final int network_error = 2131886886;
  public static final int app_name = 2131886132;
  public static final int loading = 2131886701;
  public static final int watch_ad = 2131887314;

  public static final int english = 2131886267;

  /**
   * The language names come in no numeric order (indonesian 2131886532, then malay 2131886732,
   * then german 2131886376), so no range check can select this group.
   */
  public static final int indonesian = 2131886532;
  public static final int malay = 2131886732;
  public static final int german = 2131886376;
  public static final int french = 2131886353;
  public static final int italian = 2131886539;
  public static final int portuguese = 2131886922;
  public static final int spanish = 2131887109;
  public static final int russian = 2131887057;
  public static final int japanese = 2131886540;
  public static final int hindi = 2131886465;
  public static final int chinese_simplified = 2131886196;
  public static final int chinese_traditional = 2131886197;
  public static final int korean = 2131886614;
  public static final int dutch = 2131886261;
  public static final int thai = 2131887140;
  public static final int romanian = 2131887056;
  public static final int danish = 2131886228;

  public static final int language_changed = 2131886616;
  public static final int version = 2131887309;

  public static final int update_now = 2131887291;
  public static final int update_later = 2131887290;
  public static final int pressed_back_again_to_exit = 2131886973;

  public static final int select_language = 2131887075;

  public static final int select_theme = 2131887078;

  public static final int action_settings = 2131886108;
  public static final int action_refresh = 2131886107;

  public static final int language = 2131886615;

  public static final int theme_changed = 2131887141;

  /**
   * The feedback entries here and below fill 2131886297 to 2131886304 without gaps, but nothing in
   * the class relies on or enforces that.
   */
  public static final int feedback_by_email = 2131886299;
  public static final int feedback = 2131886297;
  public static final int insert_feedback = 2131886533;
  public static final int feedback_message = 2131886303;

  public static final int send = 2131887080;

  public static final int feedback_anonymously = 2131886298;

  public static final int confirm_send = 2131886220;

  public static final int new_version_available = 2131886887;
  public static final int download_new_version_question = 2131886253;;
  public static final int feedback_send_success = 2131886304;

  /**
   * These nine values span 2131887113 to 2131887121 in a different order from the declarations;
   * for example, the title is 2131887115 while the cancel button is 2131887113.
   */
  public static final int ssl_error_dialog_title = 2131887115;;
  public static final int ssl_error_do_you_want_to_continue = 2131887116;;
  public static final int ssl_error_not_yet_valid = 2131887120;;
  public static final int ssl_error_expired = 2131887117;;
  public static final int ssl_error_id_mismatched = 2131887119;;
  public static final int ssl_error_untrusted = 2131887121;;
  public static final int ssl_error_general = 2131887118;;
  public static final int ssl_error_dialog_button_continue = 2131887114;;
  public static final int ssl_error_dialog_button_cancel = 2131887113;;

  /**
   * PurchaseHelper reads its error text through R.string.error_occurred, not through this
   * constant.
   */
  public static final int error_occurred = 2131886271;;

  public static final int feedback_email_recipient = 2131886301;
  public static final int feedback_email_subject = 2131886302;
  public static final int feedback_email_message = 2131886300;

  public static final int agree = 2131886118;

  public static final int i_agree = 2131886507;

  public static final int rate = 2131886979;
  public static final int share = 2131887095;
  public static final int more_apps = 2131886793;

  public static final int webview_menu_open_with_other_browser = 2131887320;

  public static final int webview_menu_copy_link = 2131887319;

  public static final int webview_menu_share = 2131887322;

  public static final int webview_menu_refresh = 2131887321;

  public static final int webview_copied_link = 2131887317;

  public static final int retry = 2131887054;

  public static final int app_theme = 2131886133;

  public static final int credits = 2131886227;

  public static final int settings_screen_ads_category = 2131887082;

  /**
   * remove_ads_thank_you_message, at 2131887036, sits numerically between remove_ads at 2131887035
   * and remove_ads_thank_you_title at 2131887037, although it is declared after the title.
   */
  public static final int remove_ads = 2131887035;
  public static final int remove_ads_thank_you_title = 2131887037;
  public static final int remove_ads_thank_you_message = 2131887036;
  public static final int ads_removed = 2131886116;
  public static final int ads_removed_for_you = 2131886117;
  public static final int no_ads = 2131886889;
  public static final int are_you_sure = 2131886135;
  public static final int privacy_policy = 2131886974;
  public static final int settings_screen_app_category = 2131887083;

  /**
   * theme_changed, theme_dark, theme_default and theme_light take 2131887141 to 2131887144 in
   * alphabetical order of name, not in declaration order.
   */
  public static final int theme_dark = 2131887142;
  public static final int theme_light = 2131887144;
  public static final int theme_default = 2131887143;
  public static final int settings_screen_settings_category = 2131887093;

  /**
   * The four restore-purchase entries take 2131887042 to 2131887045 in alphabetical order of name,
   * so restore_purchase_title is the highest although it is declared second.
   */
  public static final int restore_purchase = 2131887042;
  public static final int restore_purchase_title = 2131887045;
  public static final int restore_purchase_success = 2131887044;
  public static final int restore_purchase_no_purchase_found = 2131887043;

  public static final int contact_us = 2131886221;
  public static final int settings_screen_contact_category = 2131887084;

  public static final int terms_of_use = 2131887137;
  public static final int settings_screen_terms_category = 2131887094;

  public static final int notification_settings = 2131886905;

  public static final int share_dialog_title = 2131887097;
  public static final int share_dialog_message = 2131887096;

  public static final int please_wait = 2131886921;

  public static final int empty_list = 2131886264;

  public static final int empty_feedback = 2131886263;

  /**
   * The terms-of-use entries take 2131887149 to 2131887153, also in alphabetical order of name,
   * from tnc_checkbox_text up to tnc_updated_terms.
   */
  public static final int tnc_checkbox_text = 2131887149;

  public static final int tnc_continue_statement = 2131887150;

  public static final int tnc_text = 2131887151;

  public static final int tnc_updated_terms = 2131887153;

  public static final int tnc_thank_you = 2131887152;
}
