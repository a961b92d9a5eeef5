/*
 * Resource ids held as compile-time constants, grouped as moon phase names, weather descriptions
 * and the strings Play Services looks up by name.
 */
package com.quavonex.facescollection.library.beans;

/**
 * String resource ids, including the ones required by Google Play Services
 */
public final class StringResources {

    /**
     * These ids are fixed, and each must match the id the build assigns to the resource of the
     * same name. The moon phases are declared in lunar-cycle order from new to waning crescent,
     * but their values do not follow that order, so never derive one id from another by
     * arithmetic.
     */
    public static final int moon_phase_new = 2131165330;
    /**
     * Being static final ints, these values are copied into the classes that read them, such as
     * MoonPhase, so a changed value takes effect there only after those classes are recompiled.
     */
    public static final int moon_phase_waxing_crescent = 2131165334;
    public static final int moon_phase_first_quarter = 2131165328;
    public static final int moon_phase_waxing_gibbous = 2131165335;
    public static final int moon_phase_full = 2131165329;
    public static final int moon_phase_waning_gibbous = 2131165333;
    public static final int moon_phase_third_quarter = 2131165331;
    public static final int moon_phase_waning_crescent = 2131165332;
    /**
     * These are the weather descriptions. As with the moon phases, their values do not follow
     * declaration order, so refer to each by name.
     */
    public static final int clear_sky = 2131165261;
    /**
     * Each weather id is used by both the day and the night constant of WeatherCondition, so
     * changing one changes the text of two conditions.
     */
    public static final int few_clouds = 2131165294;
    public static final int scattered_clouds = 2131165345;
    public static final int broken_clouds = 2131165257;
    public static final int shower_rain = 2131165350;
    public static final int rain = 2131165341;
    public static final int thunderstorm = 2131165358;
    public static final int snow = 2131165351;
    /**
     * mist closes the weather group; WeatherCondition has a day and a night constant for every
     * description here and no others.
     */
    public static final int mist = 2131165327;

    /*
        These resources are required by Google Play Services
     */
    public static final int auth_google_play_services_client_facebook_display_name = 2131165254;
    /**
     * As with the constant above, each name here must stay identical to the Play Services resource
     * it matches. Only the values belong to this build.
     */
    public static final int auth_google_play_services_client_google_display_name = 2131165255;
    /**
     * From here to common_open_on_phone the values rise by one per line, but the two sign-in
     * button ids after it break that run, so their position carries no meaning.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131165197;
    public static final int common_android_wear_update_text = 2131165198;
    public static final int common_android_wear_update_title = 2131165199;
    public static final int common_google_play_services_api_unavailable_text = 2131165200;
    public static final int common_google_play_services_enable_button = 2131165201;
    public static final int common_google_play_services_enable_text = 2131165202;
    public static final int common_google_play_services_enable_title = 2131165203;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165204;
    public static final int common_google_play_services_install_button = 2131165205;
    public static final int common_google_play_services_install_text_phone = 2131165206;
    public static final int common_google_play_services_install_text_tablet = 2131165207;
    public static final int common_google_play_services_install_title = 2131165208;
    public static final int common_google_play_services_invalid_account_text = 2131165209;
    public static final int common_google_play_services_invalid_account_title = 2131165210;
    public static final int common_google_play_services_needs_enabling_title = 2131165211;
    public static final int common_google_play_services_network_error_text = 2131165212;
    public static final int common_google_play_services_network_error_title = 2131165213;
    public static final int common_google_play_services_notification_needs_update_title = 2131165214;
    public static final int common_google_play_services_notification_ticker = 2131165215;
    public static final int common_google_play_services_sign_in_failed_text = 2131165216;
    public static final int common_google_play_services_sign_in_failed_title = 2131165217;
    public static final int common_google_play_services_unknown_issue = 2131165218;
    public static final int common_google_play_services_unsupported_text = 2131165219;
    public static final int common_google_play_services_unsupported_title = 2131165220;
    public static final int common_google_play_services_update_button = 2131165221;
    public static final int common_google_play_services_update_text = 2131165222;
    public static final int common_google_play_services_update_title = 2131165223;
    public static final int common_google_play_services_updating_text = 2131165224;
    public static final int common_google_play_services_updating_title = 2131165225;
    public static final int common_open_on_phone = 2131165226;
    /**
     * These two values sit apart from the other common_ ids; as with every id here, only the name
     * ties it to its resource.
     */
    public static final int common_signin_button_text = 2131165263;
    public static final int common_signin_button_text_long = 2131165264;

}
