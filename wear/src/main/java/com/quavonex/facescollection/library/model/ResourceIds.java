/*
 * Integer constants keyed by name. WeatherCondition2 stores the weather-related ones as the id of
 * each condition. Each constant is a static final int with a constant initializer, so Java copies
 * its number into every class that reads it at compile time. A changed value therefore reaches
 * callers only after they are recompiled.
 */
package com.quavonex.facescollection.library.model;

/**
 * No two constants share a value, so a number maps back to a single name.
 */
public final class ResourceIds {
    public static final int auth_google_play_services_client_facebook_display_name = 2131230753;
    public static final int auth_google_play_services_client_google_display_name = 2131230754;
    /**
     * broken_clouds, clear_sky, few_clouds, mist, rain, scattered_clouds, shower_rain, snow and
     * thunderstorm are the values that WeatherCondition2 passes to its constructor, and each one
     * is shared by a day condition and a night condition.
     */
    public static final int broken_clouds = 2131230755;
    public static final int clear_sky = 2131230756;
    /**
     * The constants are listed in name order, not value order. The common_ constants up to
     * common_open_on_phone run consecutively from 2131230720 to 2131230749, while the two auth_
     * constants above them hold 2131230753 and 2131230754.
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
     * The two sign-in button constants come after broken_clouds and clear_sky in value, at
     * 2131230757 and 2131230758.
     */
    public static final int common_signin_button_text = 2131230757;
    public static final int common_signin_button_text_long = 2131230758;
    public static final int few_clouds = 2131230760;
    public static final int mist = 2131230801;
    /**
     * The eight moon_phase constants hold consecutive values from 2131230802 to 2131230809, in
     * alphabetical order of their names.
     */
    public static final int moon_phase_first_quarter = 2131230802;
    public static final int moon_phase_full = 2131230803;
    public static final int moon_phase_new = 2131230804;
    public static final int moon_phase_third_quarter = 2131230805;
    public static final int moon_phase_waning_crescent = 2131230806;
    public static final int moon_phase_waning_gibbous = 2131230807;
    public static final int moon_phase_waxing_crescent = 2131230808;
    public static final int moon_phase_waxing_gibbous = 2131230809;
    /**
     * rain and shower_rain are separate values, 2131230811 and 2131230813, so the two rain
     * conditions keep distinct ids.
     */
    public static final int rain = 2131230811;
    public static final int scattered_clouds = 2131230812;
    public static final int shower_rain = 2131230813;
    public static final int snow = 2131230814;
    public static final int thunderstorm = 2131230815;
}
