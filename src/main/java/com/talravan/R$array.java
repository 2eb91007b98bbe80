/*
 * Holds integer IDs of array resources, for lookup through Android's Resources, for example
 * getStringArray. Code refers to each resource by field name instead of by number.
 */
package com.talravan;

/**
 * The fields are static but not final, so Java does not treat them as constant expressions and
 * cannot use them as switch case labels.
 */
public final class R$array {
    /**
     * Each crm_push_reg topic has a message entry followed by a title entry one ID higher;
     * birthdate uses 2130903040 and 2130903041.
     */
    public static int crm_push_reg_birthdate_message = 2130903040;
    public static int crm_push_reg_birthdate_title = 2130903041;
    public static int crm_push_reg_email_password_message = 2130903042;
    public static int crm_push_reg_email_password_title = 2130903043;
    public static int crm_push_reg_gender_message = 2130903044;
    public static int crm_push_reg_gender_title = 2130903045;
    public static int crm_push_reg_geoloc_message = 2130903046;
    public static int crm_push_reg_geoloc_title = 2130903047;
    public static int crm_push_reg_picture_message = 2130903048;
    public static int crm_push_reg_picture_title = 2130903049;
    public static int crm_push_reg_pseudo_message = 2130903050;
    public static int crm_push_reg_pseudo_title = 2130903051;
    /**
     * The IDs jump from 2130903051 to 2130903055, so an ID cannot be derived by adding an offset
     * to another.
     */
    public static int picture_edit_rules = 2130903055;
    public static int push_reengage_by_profile_field = 2130903056;
    public static int push_reengage_by_profile_field_empty = 2130903057;
    public static int push_reengage_by_profile_field_empty_title = 2130903058;
    public static int push_reengage_by_profile_field_title = 2130903059;
    public static int shop_push_boost_message = 2130903060;
    public static int shop_push_boost_title = 2130903061;
    public static int shop_push_pack_message = 2130903062;
    public static int shop_push_pack_title = 2130903063;
    public static int shop_push_sub_message = 2130903064;
    public static int shop_push_sub_title = 2130903065;
}
