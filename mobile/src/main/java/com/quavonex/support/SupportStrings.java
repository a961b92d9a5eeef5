/*
 * Collects the integer resource IDs for the support dialog's texts, which SupportDialog looks up
 * through Context.getString.
 */
package com.quavonex.support;

public final class SupportStrings {

    /**
     * SupportDialog.buildBody passes this to String.format with five arguments, so the string it
     * names must use them in the order message, brand, device, OS release, app version.
     */
    public static final int email_text = 0x7f070039;
    public static final int error_creditcard_number_not_valid = 0x7f07002b;
    public static final int error_date_not_valid = 0x7f07002c;
    public static final int error_domain_not_valid = 0x7f07002d;
    public static final int error_email_address_not_valid = 0x7f07002e;
    public static final int error_field_must_not_be_empty = 0x7f07002f;
    public static final int error_ip_not_valid = 0x7f070030;
    public static final int error_notvalid_personfullname = 0x7f070031;
    public static final int error_notvalid_personname = 0x7f070032;
    public static final int error_only_numeric_digits_allowed = 0x7f070033;
    public static final int error_only_numeric_digits_range_allowed = 0x7f070034;
    public static final int error_only_standard_letters_are_allowed = 0x7f070035;
    public static final int error_phone_not_valid = 0x7f070036;
    public static final int error_this_field_cannot_contain_special_character = 0x7f070037;
    public static final int error_url_not_valid = 0x7f070038;
    /**
     * Label of the positive button, whose click runs validation before sending.
     */
    public static final int go_button_label = 0x7f07003a;
    public static final int label = 0x7f07003b;
    public static final int support_dialog_title = 0x7f07003d;
}
