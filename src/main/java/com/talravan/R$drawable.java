/*
 * Maps drawable names to integer IDs for lookup through Resources or ContextCompat.getDrawable.
 * The fields run in ascending ID order, and their names group them by prefix into bg_, ic_,
 * ripple_ and round_rect_ entries.
 */
package com.talravan;

public final class R$drawable {
    /**
     * This ID is separate from R$mipmap.talravan_logo, even though the name is the same.
     */
    public static int talravan_logo = 2131230839;
    public static int bg_button_rounded = 2131230844;
    public static int bg_love_seekbar = 2131230857;
    public static int ic_add = 2131230983;
    public static int ic_arrow = 2131230984;
    public static int ic_arrow_toolbar = 2131230986;
    public static int ic_audio_pause = 2131230987;
    public static int ic_audio_play = 2131230988;
    public static int ic_block = 2131230989;
    public static int ic_check = 2131230997;
    public static int ic_close = 2131231000;
    public static int ic_close_dark = 2131231001;
    /**
     * The three default pictures differ only by the size in their names, and each has its own ID
     * from 2131231002 to 2131231004. Nothing in this class chooses among them.
     */
    public static int ic_default_picture_200x200 = 2131231002;
    public static int ic_default_picture_375x510 = 2131231003;
    public static int ic_default_picture_500x500 = 2131231004;
    public static int ic_edit = 2131231005;
    public static int ic_edit_round = 2131231006;
    public static int ic_female = 2131231009;
    /**
     * The ic_full_ icons at 2131231011 to 2131231013 are separate resources from the ic_swipe_
     * icons, even where the action name matches, as with charm.
     */
    public static int ic_full_accept = 2131231011;
    public static int ic_full_charm = 2131231012;
    public static int ic_full_reply = 2131231013;
    public static int ic_heart_broken = 2131231014;
    public static int ic_lock = 2131231018;
    public static int ic_male = 2131231022;
    public static int ic_menu_profile = 2131231026;
    public static int ic_mic = 2131231029;
    public static int ic_picture = 2131231034;
    public static int ic_profile_info = 2131231035;
    public static int ic_seekbar_default_indicator = 2131231038;
    public static int ic_seekbar_indicator = 2131231039;
    public static int ic_send_message = 2131231040;
    public static int ic_swipe_accept = 2131231043;
    public static int ic_swipe_charm = 2131231044;
    public static int ic_swipe_pass = 2131231045;
    public static int ic_swipe_refuse = 2131231046;
    public static int ic_thread_action = 2131231048;
    public static int ic_thread_fail = 2131231049;
    /**
     * The ripple_ entries come in pairs of a plain entry and a _stroke entry with adjacent IDs,
     * for example 2131231134 and 2131231135 for ripple_button_rounded.
     */
    public static int ripple_button_rounded = 2131231134;
    public static int ripple_button_rounded_stroke = 2131231135;
    public static int ripple_launch_button_rounded = 2131231136;
    public static int ripple_launch_button_rounded_stroke = 2131231137;
    public static int round_rect_shape_contextual_shop_gray = 2131231138;
    public static int round_rect_shape_intermediate_light_gray = 2131231139;
    /**
     * This ID is three past the previous field, so the drawable IDs are not contiguous here.
     */
    public static int round_rect_solid_shape_contextual_shop_gray = 2131231142;
}
