/*
 * Names int identifiers as compile-time constants, so the compiler copies each number into every
 * class that uses it, and those classes must be recompiled if a value here changes. The 96 values
 * are all distinct and form one run of consecutive integers. Declaration order differs from
 * numeric order, so one id cannot be reached from another by adding an offset.
 */
package com.quavonex.facescollection.library;

public final class StringResources {

  /**
   * These first three take the values just above am, even though they are declared before the
   * common_ block.
   */
  public static final int app_name = 2131230752;

  public static final int auth_google_play_services_client_facebook_display_name = 2131230753;

  public static final int auth_google_play_services_client_google_display_name = 2131230754;

  /**
   * From here through common_open_on_phone the values rise by exactly one per line, so in this
   * stretch declaration order matches numeric order.
   */
  public static final int common_android_wear_notification_needs_update_text = 2131230720;

  public static final int common_android_wear_update_text = 2131230721;

  public static final int common_android_wear_update_title = 2131230722;

  public static final int common_google_play_services_api_unavailable_text = 2131230723;

  public static final int common_google_play_services_enable_button = 2131230724;

  public static final int common_google_play_services_enable_text = 2131230725;

  public static final int common_google_play_services_enable_title = 2131230726;

  public static final int common_google_play_services_error_notification_requested_by_msg = 2131230727;

  public static final int common_google_play_services_install_button = 2131230728;

  public static final int common_google_play_services_install_text_phone = 2131230729;

  public static final int common_google_play_services_install_text_tablet = 2131230730;

  public static final int common_google_play_services_install_title = 2131230731;

  public static final int common_google_play_services_invalid_account_text = 2131230732;

  public static final int common_google_play_services_invalid_account_title = 2131230733;

  public static final int common_google_play_services_needs_enabling_title = 2131230734;

  public static final int common_google_play_services_network_error_text = 2131230735;

  public static final int common_google_play_services_network_error_title = 2131230736;

  public static final int common_google_play_services_notification_needs_update_title = 2131230737;

  public static final int common_google_play_services_notification_ticker = 2131230738;

  public static final int common_google_play_services_sign_in_failed_text = 2131230739;

  public static final int common_google_play_services_sign_in_failed_title = 2131230740;

  public static final int common_google_play_services_unknown_issue = 2131230741;

  public static final int common_google_play_services_unsupported_text = 2131230742;

  public static final int common_google_play_services_unsupported_title = 2131230743;

  public static final int common_google_play_services_update_button = 2131230744;

  public static final int common_google_play_services_update_text = 2131230745;

  public static final int common_google_play_services_update_title = 2131230746;

  public static final int common_google_play_services_updating_text = 2131230747;

  public static final int common_google_play_services_updating_title = 2131230748;

  public static final int common_open_on_phone = 2131230749;

  /**
   * The two sign-in values are consecutive with each other. Both are numbered above
   * dismiss_overlay_button_label and am, which are declared after them.
   */
  public static final int common_signin_button_text = 2131230757;

  public static final int common_signin_button_text_long = 2131230758;

  public static final int dismiss_overlay_button_label = 2131230750;

  /**
   * am and pm are declared together but are far apart in value (2131230751 and 2131230810). Code
   * choosing between them must name each constant rather than compute pm from am.
   */
  public static final int am = 2131230751;

  public static final int pm = 2131230810;

  public static final int empty = 2131230759;

  /**
   * Within the analogic group, numeric order follows the alphabetical order of the names, not the
   * order shown here. For example, hours is 2131230763 and the next declared, minutes, is
   * 2131230766; hours24 and humidity fill the gap of 3.
   */
  public static final int indicator_name_analogic = 2131230761;

  public static final int indicator_name_analogic_hours = 2131230763;

  public static final int indicator_name_analogic_minutes = 2131230766;

  public static final int indicator_name_analogic_seconds = 2131230771;

  public static final int indicator_name_analogic_smoothseconds = 2131230772;

  public static final int indicator_name_analogic_daysInYear = 2131230762;

  public static final int indicator_name_analogic_season = 2131230770;

  public static final int indicator_name_analogic_sunrisesunsetprogress = 2131230773;

  public static final int indicator_name_analogic_hours24 = 2131230764;

  public static final int indicator_name_analogic_pressure = 2131230768;

  public static final int indicator_name_analogic_humidity = 2131230765;

  public static final int indicator_name_analogic_wearbattery = 2131230774;

  public static final int indicator_name_analogic_phonebattery = 2131230767;

  public static final int indicator_name_analogic_raw = 2131230769;

  /**
   * The digital group follows the same rule: its 24 values run consecutively from 2131230775 for
   * indicator_name_digital to 2131230798, sorted by name. So curLocation, declared late, is only
   * 2131230777.
   */
  public static final int indicator_name_digital = 2131230775;

  public static final int indicator_name_digital_ampm = 2131230776;

  public static final int indicator_name_digital_moonPhase = 2131230786;

  public static final int indicator_name_digital_textHours = 2131230793;

  public static final int indicator_name_digital_textMinutes = 2131230794;

  public static final int indicator_name_digital_textSeconds = 2131230795;

  public static final int indicator_name_digital_curWeather = 2131230779;

  public static final int indicator_name_digital_curTemp = 2131230778;

  public static final int indicator_name_digital_tempUnit = 2131230792;

  public static final int indicator_name_digital_tomorrowWeather = 2131230797;

  public static final int indicator_name_digital_dayAfterTomorrowWeather = 2131230782;

  public static final int indicator_name_digital_thirdDayWeather = 2131230796;

  public static final int indicator_name_digital_minTemp = 2131230785;

  public static final int indicator_name_digital_maxTemp = 2131230784;

  public static final int indicator_name_digital_curLocation = 2131230777;

  public static final int indicator_name_digital_wearBattery = 2131230798;

  public static final int indicator_name_digital_phoneBattery = 2131230787;

  public static final int indicator_name_digital_sunrise = 2131230789;

  public static final int indicator_name_digital_sunset = 2131230791;

  public static final int indicator_name_digital_sunrisesunset = 2131230790;

  public static final int indicator_name_digital_humidity = 2131230783;

  public static final int indicator_name_digital_pressure = 2131230788;

  public static final int indicator_name_digital_dateFormat = 2131230781;

  public static final int indicator_name_digital_custom = 2131230780;

  /**
   * The two image names take the two values directly after the digital group's last value, in the
   * order declared.
   */
  public static final int indicator_name_image = 2131230799;

  public static final int indicator_name_static_image = 2131230800;

  /**
   * The nine weather-condition constants are not one run. broken_clouds, clear_sky and few_clouds
   * sit among the early values, while mist, rain and the rest lie near the end, so no numeric
   * range covers exactly these nine.
   */
  public static final int rain = 2131230811;

  public static final int clear_sky = 2131230756;

  public static final int few_clouds = 2131230760;

  public static final int scattered_clouds = 2131230812;

  public static final int broken_clouds = 2131230755;

  public static final int shower_rain = 2131230813;

  public static final int thunderstorm = 2131230815;

  public static final int snow = 2131230814;

  public static final int mist = 2131230801;

  /**
   * The eight moon-phase values are consecutive, from 2131230802 to 2131230809, and ordered
   * alphabetically by name. So first_quarter is lowest, and moon_phase_new, declared first, is
   * third.
   */
  public static final int moon_phase_new = 2131230804;

  public static final int moon_phase_full = 2131230803;

  public static final int moon_phase_waning_crescent = 2131230806;

  public static final int moon_phase_first_quarter = 2131230802;

  public static final int moon_phase_third_quarter = 2131230805;

  public static final int moon_phase_waxing_crescent = 2131230808;

  public static final int moon_phase_waning_gibbous = 2131230807;

  public static final int moon_phase_waxing_gibbous = 2131230809;

}
